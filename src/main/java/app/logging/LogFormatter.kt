/*
 * Turns a priority, tag and message into a single "tag | [label] message" line.
 */
package app.logging

import android.util.Log

class LogFormatter {
    private fun priorityLabel(priority: Int): String = when (priority) {
        Log.VERBOSE -> "[V]"
        Log.DEBUG -> "[D]"
        Log.INFO -> "[I]"
        Log.WARN -> "[W]"
        Log.ERROR -> "[E]"
        Log.ASSERT -> "[ASSERT]"
        else -> "[$priority]"
    }

    /**
     * For example, a null tag, Log.WARN and "hi" give " | [W] hi", and an unknown priority 9 gives
     * "[9]".
     */
    fun format(priority: Int, tag: String?, message: String): String =
        buildString {
            append(tag.orEmpty())
            append(" | ")
            append(priorityLabel(priority))
            append(" ")
            append(message)
        }
}
