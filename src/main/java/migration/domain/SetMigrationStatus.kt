/*
 * Records a migration status by handing it straight to the MigrationRepository.
 */
package migration.domain

import app.user.state.UserState

class SetMigrationStatus(private val migrationRepository: MigrationRepository) {

    fun execute(status: UserState) {
        migrationRepository.saveStatus(status)
    }
}
