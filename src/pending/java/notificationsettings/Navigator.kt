package notificationsettings

import android.app.Activity
import nl.mivemex.account.link.intro.LinkAccountIntroActivity
import nl.mivemex.presentation.settings.notification.model.NotificationSettingsNavigationAction

/**
 * Starts screens for notification settings, using the given activity as launch context.
 */
class Navigator(private val activity: Activity) {

    fun navigate(action: NotificationSettingsNavigationAction) {
        when(action){
            // Opens the account-link intro as a new screen above this activity.
            NotificationSettingsNavigationAction.OPEN_LINK_ACCOUNT -> activity.startActivity(LinkAccountIntroActivity.createIntent(activity))
        }
    }
}
