package app.settings.region

import android.app.Activity
import android.content.Intent
import app.ui.RegionAction

class RegionSettingsNavigator(private val activity: Activity) {

    /**
     * Every action opens the add-or-edit region screen; only the subject differs, and OpenRegion
     * carries the selected region along. The screen (nl.mivemex.region.addoredit, not brought in
     * yet) is named, not referenced; without a state extra it starts in "add" mode.
     */
    fun navigate(action: RegionAction) {
        when (action) {
            is RegionAction.Closed -> activity.startActivity(addOrEditIntent())
            is RegionAction.Dismissed -> activity.startActivity(addOrEditIntent())
            is RegionAction.OpenRegion -> activity.startActivity(addOrEditIntent().putExtra(REGION_EXTRA_KEY, action.region))
        }
    }

    private fun addOrEditIntent() = Intent().setClassName(activity, "nl.mivemex.region.addoredit.AddOrEditRegionActivity")

    companion object {
        const val REGION_EXTRA_KEY = "REGION_EXTRA_KEY"
    }
}
