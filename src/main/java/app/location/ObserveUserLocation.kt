/*
 * A use case with a single call that hands back the repository's user-location Observable, so
 * subscribers get whatever the repository emits, whenever it emits.
 */
package app.location

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.geo.UserLocation

/**
 * Observes the stored user location.
 */
class ObserveUserLocation
constructor(
    private val regionRepository: ActionRegionRepository
)
{
    fun observe(): Observable<UserLocation>
    {
        // Passes the repository stream through unchanged.
        return regionRepository.observeUserLocation()
    }
}
