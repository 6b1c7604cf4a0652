package migration.domain

import app.region.ActionRegionRepository
import app.rx.awaitFirstOrDefault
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
            val regionsExists = regionRepository.observeActionRegions()
                .awaitFirstOrDefault()?.isNotEmpty() ?: false

            val lastRegionSyncTimestamp = regionRepository.observeUserLocation().awaitFirstOrDefault()

            // No regions and no sync timestamp mark a new user, so nothing is synced or fetched.
            if (regionsExists || lastRegionSyncTimestamp != null) {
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
