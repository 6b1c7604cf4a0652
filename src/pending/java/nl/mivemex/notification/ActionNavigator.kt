package nl.mivemex.notification

import actions.NotificationAction
import android.app.Activity
import androidx.core.app.TaskStackBuilder
import call.CallNavigator
import details.ActionDetailsTarget
import nl.mivemex.action.details.ActionDetailsActivity
import nl.mivemex.main.MainActivity

/**
 * A component responsible for navigating to the target action view.
 */
internal class ActionNavigator(
    private val activity: Activity,
    private val callNavigator: CallNavigator,
) {
    /**
     * Every NotificationAction subtype is handled, so this when stays exhaustive.
     */
    fun navigate(action: NotificationAction) {
        when (action) {
            is NotificationAction.EmergencyCall -> callNavigator()
            is NotificationAction.OpenMain -> navigateToMain()
            is NotificationAction.OpenDetails -> navigateToDetails(action)
        }
    }

    private fun navigateToDetails(action: NotificationAction.OpenDetails) {
        // MainActivity's intent goes in before the details intent.
        TaskStackBuilder
            .i(activity)
            .d(MainActivity.launcher.createIntent(activity))
            .e(
                ActionDetailsActivity.createIntent(
                    context = activity,
                    target = ActionDetailsTarget(action.id),
                    replyId = action.replyId,
                ),
            ).j()
        // Finishing keeps this activity out of the back stack once navigation is handed off.
        activity.finish()
    }

    private fun navigateToMain() {
        TaskStackBuilder
            .i(activity)
            .d(MainActivity.launcher.createIntent(activity, true))
            .j()
        // Finishing keeps this activity out of the back stack once navigation is handed off.
        activity.finish()
    }
}
