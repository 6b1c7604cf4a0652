package com.pandulapeter.beagle

import android.app.Application
import com.pandulapeter.beagle.common.contracts.module.Module

/**
 * Replacement for the Beagle debug menu (its UI artifacts are not served by the registry): keeps
 * the application, the menu's modules in display order and the log list the log modules show.
 */
object Beagle {
    var application: Application? = null
        private set

    val modules: List<Module> get() = synchronized(this) { currentModules.toList() }

    val logMessages: List<String> get() = synchronized(this) { messages.toList() }

    private val currentModules = mutableListOf<Module>()
    private val messages = mutableListOf<String>()

    fun initialize(application: Application): Boolean {
        this.application = application
        return true
    }

    fun set(vararg modules: Module) = synchronized(this) {
        currentModules.clear()
        currentModules.addAll(modules)
    }

    fun log(message: CharSequence) = synchronized(this) {
        messages.add(message.toString())
    }
}
