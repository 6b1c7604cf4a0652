package notificationsettings

import app.notification.ui.NotificationRegionUIModel

/**
 * Row toggles from the settings list.
 */
interface NotificationSettingsCallbacks {
    fun setRegionEnabled(region: NotificationRegionUIModel, enabled: Boolean)
    fun setUserLocationEnabled(enabled: Boolean)
}
