package app.notifications

import app.region.ActionRegionRepository
import app.settings.SettingsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import migration.domain.IsMigrationRequired

class SynchronizeNotificationSubscriptions(
        private val notificationRepository: SettingsStore,
        private val regionRepository: ActionRegionRepository,
        private val isMigrationCompleted: IsMigrationRequired
) {

    fun synchronize(): Completable {
        // needsMigration is checked once, when synchronize is called, not on subscription.
        val completable = if (isMigrationCompleted.needsMigration()) {
            Completable.complete()
        } else {
            Completable.defer(::subscribeIfNeeded)
        }
        // Chained after either branch, so clearAll follows whether or not migration is needed.
        return completable.andThen(notificationRepository.clearAll())
    }

    operator fun invoke(): Completable = synchronize()

    private fun subscribeIfNeeded(): CompletableSource {
        // When already enabled, nothing is done; otherwise markCompleted follows the user location's
        // subscription.
        return if (notificationRepository.isEnabled()) {
            Completable.complete()
        } else {
            regionRepository.setUserLocationSubscribed(true).doOnComplete(::markCompleted)
        }
    }

    private fun markCompleted() {
        notificationRepository.setEnabled(true)
    }
}
