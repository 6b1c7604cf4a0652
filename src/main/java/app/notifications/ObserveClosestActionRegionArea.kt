/*
 * Tracks which subscribed area lies closest to one action. The action, the subscribed user area
 * and the subscribed regions are combined, and each time any of them emits, NearestRegionSelector
 * works the answer out again. The result is an Optional that is empty when no subscribed area is
 * near the action.
 */
package app.notifications

import io.reactivex.rxjava3.core.Observable
import action.usecase.GetAction
import app.action.Action
import app.optional.Optional
import app.geo.ActionRegion

class ObserveClosestActionRegionArea constructor(
        private val getAction: GetAction,
        observeSubscribedUserLocationArea: ObserveSubscribedUserLocationArea,
        observeSubscribedActionRegions: ObserveSubscribedActionRegions
) {
    private val observeUserLocationArea: ObserveSubscribedUserLocationArea = observeSubscribedUserLocationArea
    private val observeActionRegions: ObserveSubscribedActionRegions = observeSubscribedActionRegions

    private object NearestRegionSelector {
        // Picks the closest of the subscribed areas that lie near the action
        fun select(action: Action, userLocationArea: Optional<app.geo.Area>, actionRegions: List<ActionRegion>): Optional<app.geo.Area> {
            // The user's own area, when present, competes with the subscribed regions on equal
            // terms.
            val areas = mutableListOf<app.geo.Area>()

            userLocationArea.value?.let {
                areas.add(it)
            }

            actionRegions.forEach {
                areas.add(it.area)
            }

            val areasWithEvents = mutableListOf<app.geo.Area>()

            // Only areas near the action count; if none qualify, the result is an empty Optional.
            areas.forEach {
                // Example: a user area 2 km away and a region 1 km away, both nearby, leave two
                // candidates; a region for which isNearby returns false is dropped.
                if(it.isNearby(action.area)) {
                    areasWithEvents.add(it)
                }
            }

            // On equal distances minByOrNull keeps the first match, so the user area beats a
            // region at the same distance.
            val nearestArea = areasWithEvents.minByOrNull {
                // In that example the region wins at 1 km; the user area wins only when its
                // distance is equal or shorter.
                it.location.distanceTo(action.area.location)
            }

            // minByOrNull gives null for an empty list, and that null becomes an empty Optional.
            return Optional(nearestArea)
        }
    }

    /**
     * The action, the user area and the subscribed regions all feed combine.
     */
    fun observe(actionId: Long): Observable<Optional<app.geo.Area>> {
        // combineLatest emits nothing until all three sources have emitted at least once, and the
        // user-area source emits only for subscribed locations.
        return Observable.combineLatest(
                getAction.getAction(actionId),
                observeUserLocationArea.observe(),
                observeActionRegions.observe(),
                ::combine
        )
    }
    companion object {
        private fun combine(
                action: Action,
                userLocationArea: Optional<app.geo.Area>,
                enabledActionRegions: List<ActionRegion>
        ): Optional<app.geo.Area> {
            return NearestRegionSelector.select(action, userLocationArea, enabledActionRegions)
        }
    }
}
