package app.region

import app.analytics.AnalyticsTracker
import app.geo.SearchRadius

/**
 * Sends the edit-current-location screen view, the cancel tap and the radius choice. The radius
 * choice carries the radius value as its label, under the edit_current_region_set_radius event
 * name.
 */
class EditCurrentLocationAnalytics(private val analyticsTracker: AnalyticsTracker) {

    fun trackCancelTap() {
        analyticsTracker.trackEvent("edit_current_location_cancel_tap")
    }

    fun trackSetRadius(radius: SearchRadius) {
        analyticsTracker.track("edit_current_region_set_radius", mapOf("label" to radius.value.toString()))
    }

    fun trackScreen() {
        analyticsTracker.trackScreenEvent("edit_current_location_screen")
    }

    companion object
}
