package app.subject

import app.geo.Location

/** What the add-or-edit region screen does next. */
sealed class SubjectEvent {
    /** Close the screen. */
    data object Finished : SubjectEvent()

    /** Hand the picked location back to the caller. */
    data class OpenLocation(val location: Location, val locationName: String) : SubjectEvent()
}
