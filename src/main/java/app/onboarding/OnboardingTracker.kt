/*
 * Maps onboarding screens, taps and permission outcomes to analytics calls. Screen names go
 * through trackScreen, and taps and permission results go through trackEvent. Permission events
 * carry a single label parameter built by permissionLabel.
 */
package app.onboarding

import app.analytics.AnalyticsTracker

class OnboardingTracker(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Turns the granted flag into the label value: true gives Allowed and false gives Denied.
     */
    private fun permissionLabel(granted: Boolean): String {
        return if (granted) "Allowed" else "Denied"
    }

    fun trackStartScreen() {
        analyticsTracker.trackScreen("onboarding_start_screen")
    }

    fun trackLocationScreen() {
        analyticsTracker.trackScreen("onboarding_location_screen")
    }

    fun trackBackgroundLocationScreen() {
        analyticsTracker.trackScreen("onboarding_backgr_location_screen")
    }

    fun trackStartTap() {
        analyticsTracker.trackEvent("onboarding_start_tap")
    }

    fun trackLocationSetTap() {
        analyticsTracker.trackEvent("onboarding_location_set_tap")
    }

    fun trackBackgroundLocationSetTap() {
        analyticsTracker.trackEvent("onboarding_backgr_location_set_tap")
    }

    fun trackLocationSkip() {
        analyticsTracker.trackEvent("onboarding_location_skip_tap")
    }

    fun trackBackgroundLocationSkip() {
        analyticsTracker.trackEvent("onboarding_backgr_location_skip_tap")
    }

    /**
     * Sends onboarding_location_permission with one label entry; for example, granted=false yields
     * the map label to Denied.
     */
    fun trackLocationPermission(granted: Boolean) {
        analyticsTracker.trackEvent("onboarding_location_permission", mapOf("label" to permissionLabel(granted)))
    }

    fun trackBackgroundLocationPermission(granted: Boolean) {
        analyticsTracker.trackEvent("onboarding_backgr_location_permission", mapOf("label" to permissionLabel(granted)))
    }

    companion object
}
