package com.jalsanix.utility.bouncer

import android.app.Application
import app.suspendaction.SuspendAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Runs the app's gate check when the app starts.
 */
object Bouncer {
    private var check: SuspendAction? = null

    fun setCheck(check: SuspendAction) {
        this.check = check
    }

    /**
     * Starts the check set by [setCheck] on the main thread; it suspends while it waits, so the
     * app's start goes on meanwhile.
     */
    fun start(application: Application) {
        val check = check ?: return
        MainScope().launch { check.run() }
    }
}
