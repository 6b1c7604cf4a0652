package app.android

import com.google.android.exoplayer2.O_2
import com.google.android.exoplayer2.h_2

object PlayerListenerExtensions {

    /**
     * Returns the same listener instance passed to d, so the caller can refer to it later.
     */
    fun h_2.addStateChangedListener(
        onStateChanged: (playWhenReady: Boolean, playbackState: Int) -> Unit
    ): O_2.a_2 = object : O_2.a_2 {
            override fun H(playWhenReady: Boolean, playbackState: Int) {
                onStateChanged(playWhenReady, playbackState)
            }
        }.also { d(it) }
}
