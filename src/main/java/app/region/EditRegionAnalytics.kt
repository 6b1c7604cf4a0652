package app.region

import app.analytics.AnalyticsTracker
import app.geo.SearchRadius
import app.subject.AddOrEditSubjectUiModel

/**
 * Sends analytics for the edit-region screen: the screen view, the cancel tap, the radius choice
 * and the location source. Events with detail pass it as a one-entry "label" map.
 */
class EditRegionAnalytics(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Both helpers use the edit_region_location event name and differ only in their label text.
     */
    private fun trackCurrentLocationLabel() {
        analyticsTracker.track("edit_region_location", mapOf("label" to "Current location"))
    }

    private fun trackSearchedLocationLabel() {
        analyticsTracker.track("edit_region_location", mapOf("label" to "Searched location"))
    }

    fun trackCancelTap() {
        analyticsTracker.trackEvent("edit_region_cancel_tap")
    }

    fun trackSetRadius(radius: SearchRadius) {
        // The radius value is sent as a string label.
        analyticsTracker.track("edit_region_set_radius", mapOf("label" to radius.value.toString()))
    }

    /**
     * A subject without a search query (the current location) is labelled "Current location".
     */
    fun trackLocationSelected(subject: AddOrEditSubjectUiModel) {
        if (subject.searchQuery.isNullOrEmpty()) trackCurrentLocationLabel()
        else trackSearchedLocationLabel()
    }

    fun trackScreen() {
        analyticsTracker.trackScreenEvent("edit_region_screen")
    }

    companion object
}
