/*
 * Gives callers a yes-or-no migration check; each call asks the repository again, with no cached
 * answer.
 */
package migration.domain

/**
 * Answers whether the migration has completed; the repository decides.
 */
class IsMigrationCompleted(
    private val migrationRepository: MigrationRepository,
) {

    fun isCompleted(): Boolean = migrationRepository.isMigrationCompleted()
}
