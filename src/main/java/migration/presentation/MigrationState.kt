package migration.presentation

/**
 * Results posted by MigrationViewModel; non-connectivity failures also end as MigrationCompleted.
 */
sealed class MigrationState {
    /**
     * User has no connectivity - migration is impossible to perform without internet access
     */
    data object ConnectivityError : MigrationState()

    /**
     * Indicates that migration has failed because of a generic reason
     */
    data object GenericError : MigrationState()

    /**
     * User data has been successfully migrated
     */
    data object MigrationCompleted : MigrationState()
}
