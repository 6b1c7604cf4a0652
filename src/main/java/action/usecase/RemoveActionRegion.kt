/*
 * Use case that chains a region removal and a subscription sync, both as Completables.
 */
package action.usecase

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.settings.NotificationRepository

class RemoveActionRegion(private val regionRepository: ActionRegionRepository, private val notificationRepository: NotificationRepository) {

    /**
     * Removes one region, then synchronizes the push subscriptions with the regions left.
     */
    fun removeActionRegion(region: ActionRegion): Completable {
        // andThen subscribes to the sync only after the removal completes. A failed removal skips
        // the sync, and its error ends the result.
        return regionRepository.removeActionRegion(region)
                .andThen(notificationRepository.synchronizeSubscriptions())
    }
}
