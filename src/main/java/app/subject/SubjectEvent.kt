package app.subject

import app.geo.Location2

/** What the add-or-edit region screen does next (the handler's AddOrEditAction is this type). */
sealed class SubjectEvent {
    /** Close the screen. */
    data object Finished : SubjectEvent()

    /** Hand the picked location back to the caller. */
    data class OpenLocation(val location: Location2, val locationName: String) : SubjectEvent()
}
