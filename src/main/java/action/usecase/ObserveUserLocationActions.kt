/*
 * Turns each user-location update into the actions of that location's area, paired with the area
 * itself, and asks the location controller to keep updates scheduled along the way.
 */
package action.usecase

import io.reactivex.rxjava3.core.Observable
import app.region.ActionRegionRepository
import app.action.UserLocationActions
import app.geo.UserLocation
import app.location.UserLocationController

class ObserveUserLocationActions(
    private val regionRepository: ActionRegionRepository,
    private val getActionsForArea: GetActionsForArea,
    private val scheduleUserLocationUpdates: UserLocationController
) {

    fun observeUserLocationActions(): Observable<UserLocationActions> {
        // switchMapSingle drops a lookup that is still running when a newer location arrives, so
        // an older area's actions never follow a newer one's. firstOrError takes only the first
        // list of actions; an area stream that completes without one fails the whole Observable.
        return regionRepository.observeUserLocation()
                .doOnNext {
                    // Runs on every location update, not once per subscription.
                    scheduleUserLocationUpdates.scheduleUpdates()
                }
                .switchMapSingle { userLocation: UserLocation ->
                    getActionsForArea.getActionsForArea(userLocation.area)
                            .firstOrError()
                            .map { actionSummaries ->
                                UserLocationActions(userLocation.area, actionSummaries)
                            }
                }
    }
}
