package app.settings.region

import android.app.Activity
import app.subject.SubjectIntent
import app.ui.RegionAction
import nl.mivemex.region.addoredit.AddOrEditRegionActivity

class RegionSettingsNavigator(private val activity: Activity) {

    /**
     * Every action opens the add-or-edit region screen; only the subject differs, and OpenRegion
     * carries the selected region along to be edited. EditUserLocation, sent by the row under the user's
     * location header, edits the user's location.
     */
    fun navigate(action: RegionAction) {
        when (action) {
            is RegionAction.EditUserLocation -> activity.startActivity(
                AddOrEditRegionActivity.createIntent(activity, SubjectIntent.EditUserLocation)
            )
            is RegionAction.AddRegion -> activity.startActivity(
                AddOrEditRegionActivity.createIntent(activity, SubjectIntent.Create)
            )
            is RegionAction.OpenRegion -> activity.startActivity(
                AddOrEditRegionActivity.createIntent(activity, SubjectIntent.EditRegion(action.region))
            )
        }
    }
}
