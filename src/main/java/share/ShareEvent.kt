/*
 * Events the share ViewModel emits; one variant requests location selection.
 */
package share

import app.geo.Location

sealed class ShareEvent {
    data class OpenSelectLocation(val location: Location?, val locationName: String?) : ShareEvent()
}
