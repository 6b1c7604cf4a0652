/*
 * Changes one region's subscription flag and then brings the remote subscriptions into line. The
 * region's other fields are passed back unchanged. andThen starts what synchronize() returns only
 * after the store completes, and skips it if the store fails, although synchronize() itself is
 * called as soon as update is called.
 */
package app.notifications

import app.region.ActionRegionRepository
import app.geo.ActionRegion

class SetRegionNotificationSubscription(
        private val regionRepository: ActionRegionRepository,
        private val synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions
) {

    /**
     * Stores the region again, changing only subscribedForNotifications.
     */
    fun update(actionRegion: ActionRegion, subscribed: Boolean) = regionRepository
            .updateActionRegion(
                    searchQueryUsed = actionRegion.searchQueryUsed,
                    region = actionRegion.copy(subscribedForNotifications = subscribed),
                    locationName = actionRegion.areaLocationName,
                    area = actionRegion.area
            )
            .andThen(synchronizeNotificationSubscriptions.synchronize())
}
