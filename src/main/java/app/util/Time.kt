/*
 * Converts epoch seconds to a Joda DateTime, so 2 becomes 2000 milliseconds.
 */
package app.util

import org.joda.time.DateTime

fun fromEpochSeconds(seconds: Long): DateTime {
    return DateTime(1000 * seconds)
}
