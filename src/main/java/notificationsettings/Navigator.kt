package notificationsettings

import android.app.Activity
import android.content.Intent
import app.notification.ui.NotificationAction as NotificationSettingsNavigationAction

/**
 * Starts screens for notification settings, using the given activity as launch context.
 */
class Navigator(private val activity: Activity) {

    fun navigate(action: NotificationSettingsNavigationAction) {
        when(action){
            // Opens the account-link intro as a new screen above this activity.
            // The intro (nl.mivemex.account.link.intro, not brought in yet) is named, not referenced.
            NotificationSettingsNavigationAction.OPEN_LINK_ACCOUNT -> activity.startActivity(
                Intent().setClassName(activity, "nl.mivemex.account.link.intro.LinkAccountIntroActivity"))
        }
    }
}
