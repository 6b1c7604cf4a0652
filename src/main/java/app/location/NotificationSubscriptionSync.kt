package app.location

import io.reactivex.rxjava3.core.Single
import app.projection.Projection
import app.region.ActionRegionRepository
import app.geo.Location
import app.notifications.SynchronizeNotificationSubscriptions

/**
 * Class responsible for synchronizing notification subscriptions based on location changes.
 */
class NotificationSubscriptionSync
constructor(private val regionRepository: ActionRegionRepository,
            private val synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions
            )
{
    /**
     * Applies the projection to both coordinates of the location.
     *
     * @param location The location to be converted.
     * @return The location with projected coordinates.
     */
    private fun convertLocation(location: Location): Location
    {
        // Both coordinates go through the same projection.
        val projection = Projection
        return Location(
                latitude = projection.project(location.latitude),
                longitude = projection.project(location.longitude)
        )
    }

    /**
     * Handles the location change and synchronizes notification subscriptions if necessary.
     *
     * @param newLocation The new location.
     * @return A Single that emits `true` if a synchronization was performed, `false` otherwise.
     */
    fun handleLocationChange(newLocation: Location): Single<Boolean>
    {
        // The projected location is used both for the distance check and for the stored update.
        val convertedLocation = convertLocation(newLocation)
        return regionRepository.observeUserLocation().firstOrError().flatMap {
            // The sync threshold is strict: a distance of exactly 100.0 does not trigger a sync.
            val shouldSync = it.area.location.distanceTo(convertedLocation) > 100.0
            when(shouldSync) {
                // The region is updated first and subscriptions synchronized second. True is
                // emitted only after both succeed.
                true -> regionRepository.updateUserLocation(convertedLocation)
                        .andThen(synchronizeNotificationSubscriptions.synchronize())
                        .andThen(Single.just(shouldSync))
                else -> Single.just(shouldSync)
            }
        }
    }

    companion object {

    }
}
