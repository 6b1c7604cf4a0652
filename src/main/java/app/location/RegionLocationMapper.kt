package app.location

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.geo.Area

/**
 * Class responsible for mapping region locations.
 */
class RegionLocationMapper
constructor(
        private val regionRepository: ActionRegionRepository
)
{
    fun getRegionLocations(): Observable<Area>
    {
        // Keeps only the area of each update and drops the rest of the location.
        return regionRepository.observeUserLocation().map { userLocation -> userLocation.area }

    }
}
