package app.db

import s0.g_2

/**
 * Implemented by anything that wants the database handed over once it is ready.
 */
interface DatabaseCallback
{
    // Empty default body, so implementers override only when they need the callback.
    fun onDatabaseReady(db: g_2) { /* No-op by default */ }
}
