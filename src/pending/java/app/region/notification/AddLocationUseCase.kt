package app.region.notification

import app.pelrelor.ActionRegionRepository
import app.geo.Area
import app.settings.SettingsStore
import io.reactivex.rxjava3.core.Completable

class AddLocationUseCase(
    private val regionRepository: ActionRegionRepository,
    private val notificationRepository: SettingsStore
) {

    /**
     * selectedRegion is saved as the region name when present, with locationName as the fallback;
     * regionName is saved as geoInfo.
     */
    fun addLocation(selectedRegion: String?, regionName: String, locationName: String, area: Area): Completable {
        val lastRegionId = regionRepository.getLastRegionId()
        return regionRepository.addActionRegion(
            regionId = lastRegionId,
            regionName = selectedRegion ?: locationName,
            geoInfo = regionName,
            locationName = locationName,
            area = area
        ).flatMapCompletable {
            // Settings are cleared only after addActionRegion succeeds; an error from it skips
            // clearAll.
            notificationRepository.clearAll()
        }
    }
}
