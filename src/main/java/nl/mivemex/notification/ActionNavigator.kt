/*
 * Turns a NotificationState into navigation. The emergency state hands off to the call navigator.
 * The main and action states each start a fresh task stack with MainActivity at the bottom and
 * then finish the current activity.
 */
package nl.mivemex.notification

import action.ui.ActionUIModel
import android.app.Activity
import androidx.core.app.TaskStackBuilder
import app.navigation.CallNavigator
import app.notifications.ui.NotificationState
import nl.mivemex.action.details.ActionDetailsActivity
import nl.mivemex.main.MainActivity

/**
 * A component responsible for navigating to the target action view.
 */
class ActionNavigator(
    private val activity: Activity,
    private val callNavigator: CallNavigator,
) {
    /**
     * Every NotificationState subtype is handled, so this when stays exhaustive.
     */
    fun navigate(state: NotificationState) {
        when (state) {
            is NotificationState.CallEmergency -> callNavigator.callPolice()
            is NotificationState.OpenMain -> navigateToMain()
            is NotificationState.OpenAction -> navigateToDetails(state)
        }
    }

    private fun navigateToDetails(openAction: NotificationState.OpenAction) {
        // Main is added before details, so pressing back from the details screen lands on the main
        // screen.
        TaskStackBuilder
            .create(activity)
            .addNextIntent(MainActivity.createIntent(activity))
            .addNextIntent(
                ActionDetailsActivity.createIntent(
                    context = activity,
                    action = ActionUIModel(openAction.action),
                    area = openAction.area,
                ),
            ).startActivities()
        // Finishing removes the launching activity so it is not left behind the new stack; the
        // emergency branch does not finish it.
        activity.finish()
    }

    private fun navigateToMain() {
        TaskStackBuilder
            .create(activity)
            .addNextIntent(MainActivity.createIntent(activity, true))
            .startActivities()
        activity.finish()
    }
}
