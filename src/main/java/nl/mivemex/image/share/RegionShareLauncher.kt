package nl.mivemex.image.share

import android.app.Activity
import android.content.Intent
import app.geo.Location2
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

    private fun startRegionEditor(location: Location2?, actionTitle: String?) {
        // TODO(issue 12): AddOrEditRegionActivity.createIntent(hostActivity, RegionInput.FromLocation(location, actionTitle))
        // once the add-or-edit-region screen has landed; until then it is opened by class name.
        val intent = Intent().setClassName(hostActivity, "nl.mivemex.region.addoredit.AddOrEditRegionActivity")
        // The editor's result comes back to the host's onActivityResult with request code 1.
        this.hostActivity.startActivityForResult(intent, 1)

    }
}
