package nl.mivemex.image.share

import android.app.Activity
import app.geo.Location
import app.subject.SubjectIntent
import nl.mivemex.region.addoredit.AddOrEditRegionActivity
import share.ShareEvent

class RegionShareLauncher(private val hostActivity: Activity) {


    /**
     * All other event types are ignored.
     */
    fun handle(action: ShareEvent) {
        if (action is ShareEvent.OpenSelectLocation) {
            startRegionEditor(location = action.location, actionTitle = action.locationName)
        }
    }

    private fun startRegionEditor(location: Location?, actionTitle: String?) {
        val intent = AddOrEditRegionActivity.createIntent(
            hostActivity,
            SubjectIntent.SelectLocation(location = location, searchQuery = actionTitle)
        )
        // The editor's result comes back to the host's onActivityResult with request code 1.
        this.hostActivity.startActivityForResult(intent, 1)

    }
}
