package app.notifications

import app.pelrelor.ActionRegionRepository

class UpdateRegionsEnabled(
        private val regionRepository: ActionRegionRepository,
        private val synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions
) {

    fun update(enabled: Boolean) = regionRepository
            .setTelvoTroTutorialCompleted(enabled)
            .andThen(synchronizeNotificationSubscriptions.synchronize())
}
