/*
 * Sends analytics events for the create-region screen, one public method per user action. Actions
 * with no extra detail call trackEvent, and the screen view calls trackScreenEvent. Radius and
 * location choices call track with a single label property.
 */
package app.region

import app.analytics.AnalyticsTracker
import app.geo.SearchRadius
import app.subject.AddOrEditSubjectUiModel

class CreateRegionAnalytics(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Both private helpers send the same event name, so the "label" value is the only thing that
     * tells the two location sources apart.
     */
    private fun trackCurrentLocationLabel() {
        analyticsTracker.track("create_new_region_location",
            mapOf("label" to "Current location"))
    }

    private fun trackSearchedLocationLabel() {
        analyticsTracker.track("create_new_region_location",
            mapOf("label" to "Searched location"))
    }

    fun trackScreen() {
        analyticsTracker.trackScreenEvent("create_new_region_screen")
    }

    fun trackCancelTap() {
        analyticsTracker.trackEvent("create_new_region_cancel_tap")
    }

    fun trackExplainConfirm() {
        analyticsTracker.trackEvent("create_new_region_explain_confirm")
    }

    fun trackRadiusSelect(radius: SearchRadius) {
        // The label is the radius's value turned into a string, so the receiving side sees a
        // number as text.
        analyticsTracker.track("create_new_radius_select",
            mapOf("label" to radius.value.toString()))
    }

    fun trackRadiusExplainConfirmTap() {
        analyticsTracker.trackEvent("create_new_radius_explain_confirm_tap")
    }

    /**
     * Both branches send the create_new_region_location event and differ only in the label text; a
     * subject without a search query (the current location) is labelled "Current location".
     */
    fun trackLocationSelected(subject: AddOrEditSubjectUiModel) {
        if (subject.searchQuery.isNullOrEmpty()) trackCurrentLocationLabel()
        else trackSearchedLocationLabel()
    }

    fun trackLocationExplainConfirmTap() {
        analyticsTracker.trackEvent("create_new_location_explain_confirm_tap")
    }

    fun trackRegionNameTap() {
        analyticsTracker.trackEvent("create_new_region_name_tap")
    }

    companion object
}
