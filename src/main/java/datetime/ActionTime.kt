/*
 * Formats the wrapped Joda DateTime as 24-hour hours and minutes in its own zone.
 */
package datetime

import java.io.Serializable
import org.joda.time.DateTime

/**
 * The time of day of an action or message as shown in lists, e.g. "14:05".
 */
data class ActionTime(val dateTime: DateTime) : Serializable {
    val value: String get() = dateTime.toString("HH:mm")
}
