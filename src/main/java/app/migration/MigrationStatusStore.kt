/*
 * Persists the user's migration state as one string in a private SharedPreferences file.
 * saveStatus writes it and isMigrationCompleted reads it back. Each UserState maps to its own
 * constant, and only the completed constant counts as a finished migration.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import app.user.state.UserState
import migration.domain.MigrationRepository

class MigrationStatusStore(private val context: Context) : MigrationRepository {

    /**
     * The preferences file is opened on first use, not when the store is built.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREF_MIGRATION, Context.MODE_PRIVATE)
    }

    override fun saveStatus(status: UserState) {

        // This when has no else branch, so a new UserState will not compile until it is given a
        // string here.
        val statusValue = when (status) {
            UserState.Started -> MIGRATION_STATUS_STARTED
            UserState.Completed -> MIGRATION_STATUS_COMPLETED
            UserState.NewUser -> MIGRATION_STATUS_NEW_USER
            UserState.ExistingUser -> MIGRATION_STATUS_EXISTING_USER
        }

        prefs.edit()
            .putString(
                MIGRATION_STATUS,
                statusValue
            )
            .apply()
    }

    override fun isMigrationCompleted(): Boolean {
        // A missing key gives null, and Started, NewUser or ExistingUser give other strings, so
        // all of these return false.
        return prefs.getString(MIGRATION_STATUS, null) == MIGRATION_STATUS_COMPLETED
    }

    companion object {
        private const val SHARED_PREF_MIGRATION = "nl.mivemex.migration"
        private const val MIGRATION_STATUS = "nl.mivemex.data.migration.status"
        private const val MIGRATION_STATUS_STARTED = "nl.mivemex.data.migration.status.started"
        private const val MIGRATION_STATUS_COMPLETED = "nl.mivemex.data.migration.status.completed"
        private const val MIGRATION_STATUS_NEW_USER = "nl.mivemex.data.migration.status.newUser"
        private const val MIGRATION_STATUS_EXISTING_USER = "nl.mivemex.data.migration.status.existing"
    }
}
