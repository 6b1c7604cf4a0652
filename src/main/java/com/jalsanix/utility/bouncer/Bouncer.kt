/*
 * On start, registers the feature notifier and its view model in the library's own Koin container,
 * then launches the stored gate action in a main-thread coroutine scope.
 */
package com.jalsanix.utility.bouncer

import android.app.Application
import app.suspendaction.SuspendAction
import featuredebug.FeatureNotifier
import featuredebug.FeatureNotifierViewModel
import injection.KoinHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.dsl.module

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
     * app's start goes on meanwhile. The feature notifier (and its debug list) is set up first.
     */
    fun start(application: Application) {
        // override = true lets a repeated start replace these definitions instead of failing on
        // duplicates.
        KoinHolder.koinApp.modules(module(override = true) {
            single { FeatureNotifier(application) }
            factory { FeatureNotifierViewModel(get()) }
        })
        // With no check set, start still does the registration and stops there.
        val check = check ?: return
        MainScope().launch { check.run() }
    }
}
