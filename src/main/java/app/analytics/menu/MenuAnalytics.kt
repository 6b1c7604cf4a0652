/*
 * Sends one fixed event name to the injected AnalyticsTracker for each of three menu info screens:
 * about, FAQ and privacy.
 */
package app.analytics.menu

import app.analytics.AnalyticsTracker

class MenuAnalytics(private val tracker: AnalyticsTracker) {
    fun trackAboutScreen() {
        tracker.track("menu_info_about_the_app_screen")
    }

    fun trackFaqScreen() {
        tracker.track("menu_info_faq_screen")
    }

    fun trackPrivacyScreen() {
        tracker.track("menu_info_privacy_screen")
    }

    companion object
}
