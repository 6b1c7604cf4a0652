package action.usecase

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.settings.NotificationRepository

class ClearRegionNotifications(private val regionRepository: ActionRegionRepository, private val notificationRepository: NotificationRepository) {

    /**
     * Removes one region but clears every stored notification setting, not just this region's.
     */
    fun clearRegionNotifications(region: ActionRegion): Completable {
        return regionRepository.removeActionRegion(region)
                .andThen(notificationRepository.synchronizeSubscriptions())
    }
}
