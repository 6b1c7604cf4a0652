/*
 * Forwards each action-list screen event to the analytics tracker under its own fixed event name,
 * one method per event.
 */
package actionlist

import app.analytics.AnalyticsTracker

class ActionListAnalytics(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackActionList() {
        analyticsTracker.trackEvent("action_list")
    }

    fun trackCurrentLocation() {
        analyticsTracker.trackEvent("action_list_current_location")
    }

    fun trackAddRegionTab() {
        analyticsTracker.trackEvent("action_list_tab_add_region")
    }

    fun trackAddNewRegion() {
        analyticsTracker.trackEvent("action_list_add_new_region")
    }

    companion object
}
