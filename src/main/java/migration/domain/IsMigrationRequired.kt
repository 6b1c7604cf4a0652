package migration.domain

/**
 * Answers whether migration still has to run; the repository decides.
 */
class IsMigrationRequired(
    private val migrationRepository: MigrationRepository,
) {

    fun needsMigration(): Boolean = migrationRepository.isMigrationPending()
}
