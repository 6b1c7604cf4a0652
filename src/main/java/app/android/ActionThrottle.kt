package app.android

import android.os.SystemClock

/**
 * Voert [action] alleen uit als er meer dan 500 ms verstreken zijn sinds de vorige uitvoering.
 */
private class ActionThrottle(private val action: () -> Unit) {

    private var lastRunTime = 0L

    fun runIfReady() {
        val currentRunTime = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes. A gap of exactly 500 ms still counts as too
        // soon.
        if (currentRunTime - lastRunTime > 500) {
            lastRunTime = currentRunTime
            action()
        }
    }
}
