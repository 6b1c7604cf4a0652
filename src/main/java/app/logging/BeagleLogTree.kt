/*
 * Formats each log call as tag, priority and message, then passes the line to AppInitializer's
 * log.
 */
package app.logging

import app.startup.AppInitializer

class BeagleLogTree(private val logFormatter: LogFormatter) : AppLogger.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Format the message (tag | priority | message)
        val formatted = logFormatter.format(priority, tag, message)
        AppInitializer.instance.log(formatted)
    }
}
