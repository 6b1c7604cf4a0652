/*
 * Turns notification toggles and notification events into analytics calls. Each toggle maps a
 * boolean to the label "on" or "off" under a fixed event name. Opened and received events send the
 * action id as text under the key "action".
 */
package app.notifications.ui

import app.analytics.AnalyticsTracker

class NotificationAnalytics(private val analyticsTracker: AnalyticsTracker) {

    private fun trackNotificationOff() {
        analyticsTracker.track("toggle_notification", mapOf("label" to "off"))
    }

    private fun trackNotificationOn() {
        analyticsTracker.track("toggle_notification", mapOf("label" to "on"))
    }

    private fun trackLocationOff() {
        analyticsTracker.track("toggle_current_location", mapOf("label" to "off"))
    }

    private fun trackLocationOn() {
        analyticsTracker.track("toggle_current_location", mapOf("label" to "on"))
    }

    /**
     * true sends toggle_notification with label "on", and false sends it with label "off".
     */
    fun trackNotification(enabled: Boolean) {
        if (enabled) trackNotificationOn() else trackNotificationOff()
    }

    fun trackLocation(enabled: Boolean) {
        if (enabled) trackLocationOn() else trackLocationOff()
    }

    /**
     * For example, actionId 42 is sent as the string "42".
     */
    fun trackNotificationOpened(actionId: Long) {
        analyticsTracker.track("notification_opened", mapOf("action" to actionId.toString()))
    }

    fun trackNotificationReceived(actionId: Long) {
        analyticsTracker.track("notification_received", mapOf("action" to actionId.toString()))
    }

    companion object

}
