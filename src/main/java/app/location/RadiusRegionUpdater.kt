package app.location

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository
import app.geo.SearchRadius
import app.settings.NotificationRepository

/**
 * Class responsible for updating action regions based on a new search radius and clearing notifications.
 */
class RadiusRegionUpdater
constructor(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: NotificationRepository
)
{

    /**
     * Updates the action regions based on a new search radius and clears notifications.
     *
     * @param radius The new search radius.
     * @return A Completable that completes when the operation is complete.
     */
    fun updateRadius(radius: SearchRadius): Completable
    {
        // Notifications are cleared only after reordering completes. If reordering fails, nothing
        // is cleared.
        return regionRepository.setUserLocationRadius(radius)
            .andThen(notificationRepository.synchronizeSubscriptions())
    }
}
