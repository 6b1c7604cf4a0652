/*
 * Stores the user location's subscribed flag and then synchronizes subscriptions; synchronization
 * runs only after the store has completed without error.
 */
package app.notifications

import app.region.ActionRegionRepository

class SetUserLocationNotificationSubscription(
        private val regionRepository: ActionRegionRepository,
        private val synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions
) {

    fun update(enabled: Boolean) = regionRepository
            .setUserLocationSubscribed(enabled)
            .andThen(synchronizeNotificationSubscriptions.synchronize())
}
