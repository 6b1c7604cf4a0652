package app.notifications

import Y6.m_2
import app.pelrelor.ActionRegionRepository
import app.common.Optional
import app.geo.UserLocation

class ObserveUserLocationArea(private val regionRepository: ActionRegionRepository) {

    fun observe(): m_2<Optional<app.geo.Area>> {
        // HasAreaPredicate checks only subscribed; whether an area exists is not tested before
        // mapping.
        return regionRepository
                .observeRegionsUpdates()
                .x(HasAreaPredicate::test)
                .H(ToAreaMapper::map)
    }

    private object HasAreaPredicate {
        fun test(userLocation: UserLocation): Boolean {
            return userLocation.subscribed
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
