/*
 * Turns the repository's user-location stream into the subscribed user's area. The area is wrapped
 * in an Optional so it can be combined with other streams.
 */
package app.notifications

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.optional.Optional
import app.geo.UserLocation

class ObserveSubscribedUserLocationArea(private val regionRepository: ActionRegionRepository) {

    fun observe(): Observable<Optional<app.geo.Area>> {
        // IsSubscribedPredicate checks only subscribed; whether an area exists is not tested before
        // mapping.
        return regionRepository
                .observeUserLocation()
                .filter(IsSubscribedPredicate::test)
                .map(ToAreaMapper::map)
    }

    private object IsSubscribedPredicate {
        fun test(userLocation: UserLocation): Boolean {
            return userLocation.isSubscribed
        }
    }

    private object ToAreaMapper {
        /**
         * Wrapped so callers read an absent area as an empty Optional.
         */
        fun map(userLocation: UserLocation): Optional<app.geo.Area> {
            return Optional(userLocation.area)
        }
    }
}
