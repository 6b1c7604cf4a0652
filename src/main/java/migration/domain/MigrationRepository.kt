package migration.domain

import app.user.state.UserState

/**
 * Stores the migration status and reports whether migration is still pending.
 */
interface MigrationRepository {

    fun saveStatus(status: UserState)

    fun isMigrationPending(): Boolean
}
