/*
 * Adapts a platform SQLiteStatement to SupportSQLiteStatement, sending inserts and update or
 * delete calls straight to the wrapped statement.
 */
package app.db.statement

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class SqliteStatement(delegate: SQLiteStatement) :
    ForwardingStatement(delegate),
    SupportSQLiteStatement {

    private val statement = delegate

    override fun executeInsert(): Long = statement.executeInsert()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
