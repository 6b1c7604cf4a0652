/*
 * Holds the display data for one region's notification row, built straight from an ActionRegion.
 */
package app.notification.ui

import app.geo.ActionRegion

data class NotificationRegionUIModel(
    val name: String,
    val isSubscribed: Boolean,
    val actionRegion: ActionRegion
) {
    /**
     * Reads the name and subscribedForNotifications from the region once, at construction.
     */
    constructor(region: ActionRegion) : this(
        name = region.name,
        isSubscribed = region.subscribedForNotifications,
        actionRegion = region
    ) {

    }
}
