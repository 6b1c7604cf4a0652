package app.region.notification

import app.region.ActionRegionRepository
import app.geo.ActionRegion
import app.geo.Area
import app.settings.SettingsStore
import io.reactivex.rxjava3.core.Completable

class SaveAndSubscribeUseCase(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: SettingsStore
) {

    fun saveAndSubscribe(selectedRegion: String?, actionRegion: ActionRegion, locationName: String, area: Area): Completable {
        // clearAll() is called while this chain is built, but andThen subscribes to its
        // Completable only after createActionRegion completes, and never if that errors.
        return regionRepository.createActionRegion(selectedRegion, actionRegion, locationName, area).andThen(notificationRepository.clearAll())
    }
}
