package com.urbanairship

import android.util.Log

/** Stand-in for Airship's logger (urbanairship-core is not served): error lines go to Android's log. */
object UALog {
    @JvmStatic
    fun e(throwable: Throwable, message: () -> String) {
        Log.e("UALog", message(), throwable)
    }
}
