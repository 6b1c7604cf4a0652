package action.usecase

import Y6.m_2
import app.pelrelor.ActionRegionRepository
import app.action.UserLocationActions
import app.geo.UserLocation
import app.location.UserLocationController

class ObserveRegionActions(
    private val regionRepository: ActionRegionRepository,
    private val getActionsForArea: GetActionsForArea,
    private val scheduleUserLocationUpdates: UserLocationController
) {

    fun observeRegionActions(): m_2<UserLocationActions> {
        return regionRepository.observeRegionsUpdates()
                .q {
                    // Runs on every invocation of q's lambda, not once per subscription.
                    scheduleUserLocationUpdates.cancelUpdates()
                }
                .D { userLocation: UserLocation ->
                    getActionsForArea.getActionsForArea(userLocation.area)
                            .A()
                            .o { actionSummaries ->
                                UserLocationActions(userLocation.area, actionSummaries)
                            }
                }
    }
}
