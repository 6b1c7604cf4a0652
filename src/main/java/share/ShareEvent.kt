package share

import app.geo.Location2

sealed class ShareEvent {
    /**
     * Either field is null when nothing has been selected or parsed yet.
     */
    data class OpenSelectLocation(val location: Location2?, val locationName: String?) : ShareEvent()
}
