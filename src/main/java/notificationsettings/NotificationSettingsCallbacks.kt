package notificationsettings

import app.notification.ui.NotificationRegionUIModel

/**
 * Row toggles from the settings list; setEnabled covers user-location notifications.
 */
interface NotificationSettingsCallbacks {
    fun setRegionEnabled(region: NotificationRegionUIModel, enabled: Boolean)
    fun setEnabled(enabled: Boolean)
}
