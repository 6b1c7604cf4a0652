/*
 * Pairs action regions with a location-subscription flag and exposes each region as a row model.
 */
package app.notification.ui

import app.geo.ActionRegion

data class NotificationSettingsUIModel(
    private val actionRegions: List<ActionRegion>,
    val userLocationSubscribed: Boolean
) {

    val notificationRegions = actionRegions.map {
        NotificationRegionUIModel(it)
    }
}
