package app.logging

class LogFormatter {
    private fun priorityLabel(priority: Int): String = when (priority) {
        2 -> "[V]"
        3 -> "[D]"
        4 -> "[I]"
        5 -> "[W]"
        6 -> "[E]"
        7 -> "[ASSERT]"
        else -> "[$priority]"
    }

    /**
     * Example: tag null, priority 5, message hi gives " | [W] hi".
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
