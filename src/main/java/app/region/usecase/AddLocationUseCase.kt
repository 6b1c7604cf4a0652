package app.region.usecase

import app.region.ActionRegionRepository
import app.geo.Area
import app.settings.NotificationRepository
import io.reactivex.rxjava3.core.Completable

class AddLocationUseCase(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: NotificationRepository
) {

    /**
     * regionName is saved as the region's name; selectedRegion (the search query) is saved as
     * geoInfo, with locationName as the fallback.
     */
    fun addLocation(selectedRegion: String?, regionName: String, locationName: String, area: Area): Completable {
        val lastRegionId = regionRepository.nextRegionId()
        return regionRepository.addActionRegion(
            regionId = lastRegionId,
            regionName = regionName,
            geoInfo = selectedRegion ?: locationName,
            locationName = locationName,
            area = area
        ).flatMapCompletable {
            // Settings are cleared only after addActionRegion succeeds; an error from it skips
            // synchronizeSubscriptions.
            notificationRepository.synchronizeSubscriptions()
        }
    }
}
