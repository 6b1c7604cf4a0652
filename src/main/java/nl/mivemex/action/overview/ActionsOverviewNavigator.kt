/*
 * Turns actions overview events into screen changes; the only event opens the region editor in
 * create mode from the held activity.
 */
package nl.mivemex.action.overview

import android.app.Activity
import app.subject.SubjectIntent
import model.ActionListEvent
import nl.mivemex.region.addoredit.AddOrEditRegionActivity

@Suppress("UndocumentedPublicClass")
class ActionsOverviewNavigator(private val activity: Activity) {

    fun navigate(event: ActionListEvent) {
        // Any event other than OPEN_ADD_REGION falls through without starting an activity.
        when (event) {
            // Unlike BackgroundLocationTutorialNavigator, this does not finish the activity after
            // starting the new screen.
            ActionListEvent.OPEN_ADD_REGION ->
                activity.startActivity(AddOrEditRegionActivity.createIntent(activity, SubjectIntent.Create))
        }
    }
}
