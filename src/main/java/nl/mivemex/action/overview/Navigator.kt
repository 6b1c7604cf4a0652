package nl.mivemex.action.overview

import android.app.Activity
import android.content.Intent
import model.ActionListEvent

@Suppress("UndocumentedPublicClass")
class Navigator(private val activity: Activity) {

    fun navigate(action: ActionListEvent) {
        // Any event other than OPEN_ADD_REGION falls through without starting an activity. The
        // add-or-edit screen (nl.mivemex.region.addoredit, not brought in yet) is named, not
        // referenced; without a state extra it starts in "add" mode.
        when (action) {
            ActionListEvent.OPEN_ADD_REGION ->
                activity.startActivity(Intent().setClassName(activity, "nl.mivemex.region.addoredit.AddOrEditRegionActivity"))
        }
    }
}
