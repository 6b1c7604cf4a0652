package app.android

/**
 * Extensies om de loopstatus van een [d6.c_2.a_2] te volgen.
 */
object RunningStateExtensions {

    fun d6.c_2.a_2.observeRunState(
        isRunning: (d6.c_2.a_2, Boolean) -> Unit
    ): d6.c_2.a_2 = d(
        object : d6.a_2 {
            // a() reports true and b() reports false, each with the receiver itself.
            override fun a() {
                isRunning(this@observeRunState, true)
            }

            override fun b() {
                isRunning(this@observeRunState, false)
            }
        }
    )
}
