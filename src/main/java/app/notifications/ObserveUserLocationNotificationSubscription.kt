/*
 * Streams the user location's subscribed flag as a Boolean, one value per repository emission.
 * Unlike the area stream, false values are passed on rather than filtered out.
 */
package app.notifications

import app.region.ActionRegionRepository
import app.geo.UserLocation

class ObserveUserLocationNotificationSubscription constructor(
        private val regionRepository: ActionRegionRepository
) {

    private object RegionEnabledMapper {
        fun map(userLocation: UserLocation): Boolean {
            return userLocation.isSubscribed
        }
    }

    /**
     * Uses the same repository source as ObserveSubscribedUserLocationArea, reduced to the subscribed flag.
     */
    fun observe() = regionRepository
            .observeUserLocation()
            .map(RegionEnabledMapper::map)
}
