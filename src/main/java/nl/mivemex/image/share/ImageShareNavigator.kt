/*
 * Turns share events into navigation from the host activity. Only a request to pick a location
 * opens the region editor. It runs in select-location mode, starting from the event's location,
 * and the location name becomes the search query. Either value may be null.
 */
package nl.mivemex.image.share

import android.app.Activity
import app.geo.Location
import app.subject.SubjectIntent
import nl.mivemex.region.addoredit.AddOrEditRegionActivity
import share.ShareEvent

class ImageShareNavigator(private val hostActivity: Activity) {


    /**
     * All other event types are ignored.
     */
    fun handle(event: ShareEvent) {
        if (event is ShareEvent.OpenSelectLocation) {
            startRegionEditor(location = event.location, locationName = event.locationName)
        }
    }

    private fun startRegionEditor(location: Location?, locationName: String?) {
        // The location name becomes the editor's search query, not a label.
        val intent = AddOrEditRegionActivity.createIntent(
            hostActivity,
            SubjectIntent.SelectLocation(location = location, searchQuery = locationName)
        )
        // The editor's result comes back to the host's onActivityResult with request code 1.
        this.hostActivity.startActivityForResult(intent, 1)

    }
}
