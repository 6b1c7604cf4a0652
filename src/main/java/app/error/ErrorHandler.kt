/*
 * Writes every reported throwable, with its stack trace, at error level under the tag
 * CrashReporter; nothing is rethrown.
 */
package app.error

import android.util.Log

/**
 * Crash reporting of handled errors. A plain stand-in: no crash-reporting service is reachable
 * here, so each report goes to the device log.
 */
class ErrorHandler {
    fun onError(throwable: Throwable) {
        Log.e("CrashReporter", "Non-fatal error reported", throwable)
    }
}
