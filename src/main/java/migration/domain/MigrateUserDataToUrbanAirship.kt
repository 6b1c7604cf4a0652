package migration.domain

import app.region.ActionRegionRepository
import app.rx.awaitFirstOrNull
import app.settings.NotificationRepository
import app.user.state.UserState

class MigrateUserDataToUrbanAirship(
    private val regionRepository: ActionRegionRepository,
    private val setMigrationStatus: SetMigrationStatus,
    private val notificationRepository: NotificationRepository,
) {

    suspend fun migrate() {
        // Any failure here is swallowed, so CompletedState below is always saved.
        runCatching {
            // If there are no existing regions (and thus no notifications), we assume the user is new.
            val regionsExist = regionRepository.observeActionRegions()
                .awaitFirstOrNull()?.isNotEmpty() ?: false

            val userLocation = regionRepository.observeUserLocation().awaitFirstOrNull()

            // No regions and no sync timestamp mark a new user, so nothing is synced or fetched.
            if (regionsExist || userLocation != null) {
                // User has synced region... so it is or was an existing user.
                setMigrationStatus.execute(UserState.ExistingUser)
                regionRepository.syncRegions()

                // Migrates the notification settings; a failure is swallowed like the rest.
                notificationRepository.migrateUserNotifications()
            }
        }

        setMigrationStatus.execute(UserState.Completed)
    }
}
