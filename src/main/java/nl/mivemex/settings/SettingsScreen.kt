/*
 * Settings pages a caller can ask to open first, in tab order.
 */
package nl.mivemex.settings

enum class SettingsScreen {
    NOTIFICATION_SETTINGS,
    REGION_SETTINGS,
    DEVICE_STATUS
}
