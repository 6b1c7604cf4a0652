package app.location

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.geo.UserLocation

/**
 * Class responsible for retrieving region updates.
 */
class RegionUpdatesSource
constructor(
    private val regionRepository: ActionRegionRepository
)
{
    fun getRegionUpdates(): Observable<UserLocation>
    {
        // Passes the repository stream through unchanged.
        return regionRepository.observeUserLocation()
    }
}
