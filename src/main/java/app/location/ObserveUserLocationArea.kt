package app.location

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.geo.Area

/**
 * Observes the area of the stored user location.
 */
class ObserveUserLocationArea
constructor(
        private val regionRepository: ActionRegionRepository
)
{
    fun observe(): Observable<Area>
    {
        // Keeps only the area of each update and drops the rest of the location.
        return regionRepository.observeUserLocation().map { userLocation -> userLocation.area }

    }
}
