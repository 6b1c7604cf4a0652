/*
 * Chains two repository writes into one Completable: the radius is stored first, then the push
 * subscriptions are synchronized. synchronizeSubscriptions() is called when updateRadius builds
 * the chain, but andThen subscribes to its result only after the radius write completes. An error
 * from either step ends the chain.
 */
package app.location

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository
import app.geo.SearchRadius
import app.settings.NotificationRepository

/**
 * Sets the radius of the user's location and then synchronizes the push subscriptions.
 */
class UserLocationRadiusUpdater
constructor(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: NotificationRepository
)
{

    /**
     * Sets the user location's radius and synchronizes the subscriptions.
     *
     * @param radius The new search radius.
     * @return A Completable that completes when the operation is complete.
     */
    fun updateRadius(radius: SearchRadius): Completable
    {
        // Subscriptions are synchronized only after the radius is stored. If storing fails, nothing
        // is synchronized.
        return regionRepository.setUserLocationRadius(radius)
            .andThen(notificationRepository.synchronizeSubscriptions())
    }
}
