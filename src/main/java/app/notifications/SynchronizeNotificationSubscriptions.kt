package app.notifications

import app.region.ActionRegionRepository
import app.settings.NotificationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import migration.domain.IsMigrationCompleted

class SynchronizeNotificationSubscriptions(
        private val notificationRepository: NotificationRepository,
        private val regionRepository: ActionRegionRepository,
        private val isMigrationCompleted: IsMigrationCompleted
) {

    fun synchronize(): Completable {
        // isCompleted is checked once, when synchronize is called, not on subscription.
        val completable = if (isMigrationCompleted.isCompleted()) {
            Completable.complete()
        } else {
            Completable.defer(::subscribeIfNeeded)
        }
        // Chained after either branch, so synchronizeSubscriptions follows whether or not the migration has completed.
        return completable.andThen(notificationRepository.synchronizeSubscriptions())
    }

    operator fun invoke(): Completable = synchronize()

    private fun subscribeIfNeeded(): CompletableSource {
        // When already enabled, nothing is done; otherwise markSubscribed follows the user location's
        // subscription.
        return if (notificationRepository.hasSubscribed()) {
            Completable.complete()
        } else {
            regionRepository.setUserLocationSubscribed(true).doOnComplete(::markSubscribed)
        }
    }

    private fun markSubscribed() {
        notificationRepository.setHasSubscribed(true)
    }
}
