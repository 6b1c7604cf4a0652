package app.settings.region

import android.app.Activity
import app.subject.RegionSubject
import app.ui.RegionAction
import nl.mivemex.region.addoredit.AddOrEditRegionActivity

class RegionSettingsNavigator(private val activity: Activity) {

    /**
     * Every action opens the add-or-edit region screen; only the subject differs, and OpenRegion
     * carries the selected region along.
     */
    fun navigate(action: RegionAction) {
        when (action) {
            is RegionAction.Closed -> activity.startActivity(
                AddOrEditRegionActivity.newIntent(activity, RegionSubject.Closed)
            )
            is RegionAction.Dismissed -> activity.startActivity(
                AddOrEditRegionActivity.newIntent(activity, RegionSubject.Dismissed)
            )
            is RegionAction.OpenRegion -> activity.startActivity(
                AddOrEditRegionActivity.newIntent(activity, RegionSubject.OpenRegion(action.region))
            )
        }
    }
}
