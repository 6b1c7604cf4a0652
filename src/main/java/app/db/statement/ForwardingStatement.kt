/*
 * Adapts a framework SQLiteStatement to the SupportSQLite program interface by passing each call
 * straight through, with no state of its own.
 */
package app.db.statement

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Hands the bind calls, execute and the simple queries of a SupportSQLiteStatement to the framework
 * statement; subclasses add the inserts and updates.
 */
open class ForwardingStatement(private val delegate: SQLiteStatement) : SupportSQLiteProgram {
    /**
     * Bind indices start at 1, as in SQLite. Binding the same index again replaces the earlier
     * value, and clearBindings drops them all.
     */
    override fun bindNull(index: Int) = delegate.bindNull(index)
    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
    override fun clearBindings() = delegate.clearBindings()
    override fun close() = delegate.close()

    /**
     * Left open so subclasses can wrap execution. simpleQueryForLong throws SQLiteDoneException
     * when the query returns no rows.
     */
    open fun execute() = delegate.execute()
    open fun simpleQueryForLong(): Long = delegate.simpleQueryForLong()
    open fun simpleQueryForString(): String? = delegate.simpleQueryForString()
}
