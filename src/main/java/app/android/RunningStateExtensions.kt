package app.android

import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight

/**
 * Extensies om de loopstatus van een [Spotlight.Builder] te volgen.
 */
object RunningStateExtensions {

    fun Spotlight.Builder.observeRunState(
        isRunning: (Spotlight.Builder, Boolean) -> Unit
    ): Spotlight.Builder = setOnSpotlightListener(
        object : OnSpotlightListener {
            // onStarted reports true and onEnded reports false, each with the receiver itself.
            override fun onStarted() {
                isRunning(this@observeRunState, true)
            }

            override fun onEnded() {
                isRunning(this@observeRunState, false)
            }
        }
    )
}
