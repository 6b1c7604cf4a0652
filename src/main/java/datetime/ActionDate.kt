/*
 * Formats the wrapped Joda DateTime as day-month-year in that DateTime's own zone.
 */
package datetime

import java.io.Serializable
import org.joda.time.DateTime

/**
 * The date of an action or message as shown in lists, e.g. "16-12-2026".
 */
data class ActionDate(val dateTime: DateTime) : Serializable {
    val value: String get() = dateTime.toString("dd-MM-yyyy")
}
