package delegates

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.gartebex.data.database.InfoDatabase_Impl

/**
 * Creates, drops and checks InfoDatabase's tables (schema version 3) for Room: what Room's
 * compiler writes for the @Database class.
 */
internal class InfoDatabaseOpenDelegate(private val database: InfoDatabase_Impl) :
    RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_TIME_START_WORK_STATUS_INFO)
        connection.execSQL(CREATE_MY_ADDRESS)
        connection.execSQL(CREATE_CHAT_NOTIFICATIONS)
        // room_master_table holds the identity hash. Room compares it against this delegate's hash
        // when opening, to detect a schema mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row always has id 42, so INSERT OR REPLACE keeps a single row and overwrites the
        // hash on re-creation.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * room_master_table is not dropped here; createAllTables replaces its row instead.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `timeStartWorkStatusInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `myAddress`")
        connection.execSQL("DROP TABLE IF EXISTS `chatNotifications`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is set up on every open, so observers learn of changes to these
        // three tables.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // These definitions must match the CREATE statements below column for column. Any
        // difference in type, nullness or key position fails validation. For example,
        // timeStartWorkStatusInfo.id is nullable because its CREATE omits NOT NULL.
        val expected = listOf(
            TableInfo("timeStartWorkStatusInfo", mapOf(
                column("orderId", "INTEGER", true, 0),
                column("timeStartWorkStatus", "INTEGER", true, 0),
                column("id", "INTEGER", false, 1)), emptySet(), emptySet()),
            TableInfo("myAddress", mapOf(
                column("id", "INTEGER", true, 1),
                column("name", "TEXT", true, 0),
                column("address", "TEXT", true, 0),
                column("numberFlat", "TEXT", false, 0),
                column("numberFrontDoor", "TEXT", false, 0),
                column("comment", "TEXT", false, 0),
                column("pickupPointId", "INTEGER", false, 0)), emptySet(), emptySet()),
            TableInfo("chatNotifications", mapOf(
                column("id", "INTEGER", true, 1),
                column("orderId", "INTEGER", true, 0)), emptySet(), emptySet())
        )
        for (table in expected) {
            val found = TableInfo.read(connection, table.name)
            // The first table that differs stops the check, and later tables are not compared.
            if (table != found) {
                return ValidationResult(false, "${table.name}(com.gartebex.models.database).\n Expected:\n$table\n Found:\n$found")
            }
        }
        return ValidationResult(true, null)
    }

    /**
     * primaryKeyPosition is 0 for a non-key column and 1 for the sole key column. The default
     * value is always null.
     */
    private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int) =
        name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    companion object {
        // This one constant serves as both hashes given to the superclass and as the value stored
        // in room_master_table.
        const val IDENTITY_HASH = "5b1f0c2e8d6a4f3b9e7c1a2d4f6b8e0c"
        const val CREATE_TIME_START_WORK_STATUS_INFO = "CREATE TABLE IF NOT EXISTS `timeStartWorkStatusInfo` (`orderId` INTEGER NOT NULL, `timeStartWorkStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"
        const val CREATE_MY_ADDRESS = "CREATE TABLE IF NOT EXISTS `myAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `numberFlat` TEXT, `numberFrontDoor` TEXT, `comment` TEXT, `pickupPointId` INTEGER)"
        const val CREATE_CHAT_NOTIFICATIONS = "CREATE TABLE IF NOT EXISTS `chatNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL)"
    }
}
