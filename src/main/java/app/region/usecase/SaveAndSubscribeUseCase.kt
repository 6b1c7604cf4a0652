package app.region.usecase

import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.geo.Area
import app.settings.NotificationRepository
import io.reactivex.rxjava3.core.Completable

class SaveAndSubscribeUseCase(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: NotificationRepository
) {

    fun saveAndSubscribe(selectedRegion: String?, actionRegion: ActionRegion, locationName: String, area: Area): Completable {
        // synchronizeSubscriptions() is called while this chain is built, but andThen subscribes to its
        // Completable only after updateActionRegion completes, and never if that errors.
        return regionRepository.updateActionRegion(selectedRegion, actionRegion, locationName, area).andThen(notificationRepository.synchronizeSubscriptions())
    }
}
