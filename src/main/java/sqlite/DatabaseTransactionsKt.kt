/*
 * Extension functions on SupportSQLiteDatabase for transactions, SQL execution and a read-only
 * check.
 */
package sqlite

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

public fun SupportSQLiteDatabase.beginTransaction() {
    // Resolves to the member function of the database
    beginTransaction()
}

public fun SupportSQLiteDatabase.beginTransactionWithListener(transactionListener: SQLiteTransactionListener) {
    // Member functions take precedence over extensions, so this call also goes to the database's
    // own method.
    beginTransactionWithListener(transactionListener)
}

public fun SupportSQLiteDatabase.execSql(sql: String, os: Array<Any?>) {
    throw UnsupportedOperationException()
}

public fun SupportSQLiteDatabase.isDatabaseReadOnly(): Boolean {
    return false
}
