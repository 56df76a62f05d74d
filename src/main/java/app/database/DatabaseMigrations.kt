package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import delegates.InfoDatabaseOpenDelegate

/**
 * InfoDatabase's schema steps: version 1 held the start-work status of orders, version 2 added
 * the saved addresses (myAddress), version 3 the chat notifications. Rows already stored stay.
 */
object DatabaseMigrations {
    @JvmField
    val FIRST: Migration = object : Migration(1, 2) {
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL(InfoDatabaseOpenDelegate.CREATE_MY_ADDRESS)
        }
    }

    @JvmField
    val SECOND: Migration = object : Migration(2, 3) {
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL(InfoDatabaseOpenDelegate.CREATE_CHAT_NOTIFICATIONS)
        }
    }
}
