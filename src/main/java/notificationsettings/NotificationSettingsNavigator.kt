/*
 * Turns a NotificationAction, imported under an alias, into a startActivity call on the given
 * activity. The navigator keeps a reference to that activity for as long as the navigator exists.
 */
package notificationsettings

import android.app.Activity
import app.notification.ui.NotificationAction as NotificationSettingsNavigationAction
import nl.mivemex.account.link.intro.LinkAccountIntroActivity

/**
 * Starts screens for notification settings, using the given activity as launch context.
 */
class NotificationSettingsNavigator(private val activity: Activity) {

    fun navigate(action: NotificationSettingsNavigationAction) {
        when(action){
            // Opens the account-link intro as a new screen above this activity.
            NotificationSettingsNavigationAction.OPEN_LINK_ACCOUNT -> activity.startActivity(LinkAccountIntroActivity.createIntent(activity))
        }
    }
}
