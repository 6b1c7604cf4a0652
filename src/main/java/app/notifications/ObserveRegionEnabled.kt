package app.notifications

import app.region.ActionRegionRepository
import app.geo.UserLocation

class ObserveRegionEnabled constructor(
        private val regionRepository: ActionRegionRepository
) {

    private object RegionEnabledMapper {
        fun map(userLocation: UserLocation): Boolean {
            return userLocation.isSubscribed
        }
    }

    /**
     * Uses the same repository source as ObserveUserLocationArea, reduced to the subscribed flag.
     */
    fun observe() = regionRepository
            .observeRegionsUpdates()
            .map(RegionEnabledMapper::map)
}
