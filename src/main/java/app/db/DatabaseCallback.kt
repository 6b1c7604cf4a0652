/*
 * Optional hook on a ready SQLite database; the default does nothing.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback
{
    fun onDatabaseReady(db: SupportSQLiteDatabase) { /* No-op by default */ }
}
