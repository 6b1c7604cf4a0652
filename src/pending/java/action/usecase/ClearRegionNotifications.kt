package action.usecase

import Y6.b_2
import app.pelrelor.ActionRegionRepository
import app.geo.ActionRegion
import app.settings.SettingsStore

class ClearRegionNotifications(private val regionRepository: ActionRegionRepository, private val notificationRepository: SettingsStore) {

    /**
     * Removes one region but clears every stored notification setting, not just this region's.
     */
    fun clearRegionNotifications(region: ActionRegion): b_2 {
        return regionRepository.removeActionRegion(region)
                .b(notificationRepository.clearAll())
    }
}
