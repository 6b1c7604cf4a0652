/*
 * Holds a Joda DateTime and formats it as day-month-year with a 24-hour clock, building a new
 * formatter on every read.
 */
package model

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** A picked or parsed date and time, with the text the form shows for it. */
data class DateUIModel(val dateTime: DateTime) {
    val formattedDate: String get() = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm").print(dateTime)
}
