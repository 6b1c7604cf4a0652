package migration.domain

import app.user.state.UserState

/**
 * Stores the migration status and reports whether the migration has completed.
 */
interface MigrationRepository {

    fun saveStatus(status: UserState)

    fun isMigrationCompleted(): Boolean
}
