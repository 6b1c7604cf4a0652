/*
 * Every member has a default body, so an implementing object needs nothing else. initialize hands
 * the application to Beagle, and the other calls pass modules and log lines on to it.
 */
package app.init

import android.app.Application
import com.pandulapeter.beagle.Beagle
import com.pandulapeter.beagle.common.contracts.module.Module

/**
 * The app's facade of the debug menu: sets the menu up with its modules and feeds its log list.
 */
interface Initializer {

    val instance: Initializer get() = this

    /** Opens the debug log of this run of the app. */
    fun init() = log(LogEvent<Unit>("Application started"))

    fun initialize(application: Application) {
        Beagle.initialize(application)
    }

    fun setModules(vararg modules: Module) = Beagle.set(*modules)

    fun log(message: String) {
        Beagle.log(message)
    }

    /**
     * Only each event's message is logged; the payload is dropped.
     */
    fun log(vararg events: LogEvent<*>) = events.forEach { log(it.message) }
}

/** One entry of the debug log, with an optional payload. */
data class LogEvent<T>(val message: String, val payload: T? = null)
