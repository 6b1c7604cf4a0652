package app.notifications

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.optional.Optional
import app.geo.UserLocation

class ObserveUserLocationArea(private val regionRepository: ActionRegionRepository) {

    fun observe(): Observable<Optional<app.geo.Area>> {
        // HasAreaPredicate checks only subscribed; whether an area exists is not tested before
        // mapping.
        return regionRepository
                .observeRegionsUpdates()
                .filter(HasAreaPredicate::test)
                .map(ToAreaMapper::map)
    }

    private object HasAreaPredicate {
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
