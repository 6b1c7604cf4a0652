package app.notifications

import Y6.b_2
import Y6.d_2
import app.pelrelor.ActionRegionRepository
import app.settings.SettingsStore
import migration.domain.IsMigrationRequired

class SynchronizeNotificationSubscriptions(
        private val notificationRepository: SettingsStore,
        private val regionRepository: ActionRegionRepository,
        private val isMigrationCompleted: IsMigrationRequired
) {

    fun synchronize(): b_2 {
        // needsMigration is checked once, when synchronize is called, not on subscription.
        val completable = if (isMigrationCompleted.needsMigration()) {
            b_2.e()
        } else {
            b_2.g(::subscribeIfNeeded)
        }
        // Chained after either branch, so clearAll follows whether or not migration is needed.
        return completable.b(notificationRepository.clearAll())
    }

    private fun subscribeIfNeeded(): d_2 {
        // When already enabled, nothing is done; otherwise markCompleted follows the tutorial flag
        // call.
        return if (notificationRepository.isEnabled()) {
            b_2.e()
        } else {
            regionRepository.setTelvoTroTutorialCompleted(true).h(::markCompleted)
        }
    }

    private fun markCompleted() {
        notificationRepository.setEnabled(true)
    }
}
