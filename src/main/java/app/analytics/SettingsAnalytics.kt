/*
 * Forwards settings-menu screen views and the regions explanation confirmation to the injected
 * tracker, each under a fixed string key.
 */
package app.analytics


class SettingsAnalytics(private val analyticsTracker: AnalyticsTracker) {
    fun trackNotificationsScreen() {
        analyticsTracker.trackScreen("menu_settings_notifications_screen")
    }

    fun trackRegionsScreen() {
        analyticsTracker.trackScreen("menu_settings_regions_screen")
    }

    fun trackRegionsExplainConfirm() {
        analyticsTracker.trackEvent("menu_settings_regions_explain_confirm")
    }

    companion object

}
