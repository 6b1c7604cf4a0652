/*
 * Narrows the repository's region lists to the regions subscribed for notifications. Each list the
 * repository emits is passed on after filtering.
 */
package app.notifications

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.util.filterItems

class ObserveSubscribedActionRegions(private val regionRepository: ActionRegionRepository) {

    fun observe(): Observable<List<ActionRegion>> {
        // Filters with ActionRegionEnabledPredicate, so only regions with
        // subscribedForNotifications set pass.
        return regionRepository
                .observeActionRegions()
                .filterItems(ActionRegionEnabledPredicate::test)

    }

    private object ActionRegionEnabledPredicate {
        fun test(actionRegion: ActionRegion): Boolean {
            return actionRegion.subscribedForNotifications
        }
    }
}
