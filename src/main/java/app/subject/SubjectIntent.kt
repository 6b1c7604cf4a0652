package app.subject

import app.geo.ActionRegion
import app.geo.Location
import java.io.Serializable

/**
 * What the add-or-edit region screen was opened for; it travels as the screen's "STATE_EXTRA_KEY"
 * extra.
 */
sealed class SubjectIntent : Serializable {
    /** Add a new region. */
    data object Create : SubjectIntent()

    /** Pick a location and hand it back to the caller, starting at [location] when given. */
    data class SelectLocation(val location: Location?, val searchQuery: String?) : SubjectIntent()

    /** Change a saved region. */
    data class EditRegion(val actionRegion: ActionRegion) : SubjectIntent()

    /** Change the radius of the user's location. */
    data object EditUserLocation : SubjectIntent()
}
