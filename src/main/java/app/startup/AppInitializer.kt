/*
 * Singleton that forwards vararg log events to Initializer's inherited log method.
 */
package app.startup

import app.init.Initializer
import app.init.LogEvent

object AppInitializer : Initializer {
    fun logEvents(vararg events: LogEvent<*>) = super.log(*events)
}
