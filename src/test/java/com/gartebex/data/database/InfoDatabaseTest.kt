package com.gartebex.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.database.DatabaseMigrations
import com.gartebex.models.database.ChatNotificationRoomModel
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.network.GpsPositionNetworkModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // As app/di/ProviderSwitchFactory builds it.
    private fun open(): InfoDatabase =
        Room.databaseBuilder(context, InfoDatabase::class.java, "localDatabase")
            .addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND)
            .allowMainThreadQueries()
            .build()

    @Test
    fun savedAddressAndChatNotificationSurviveReopening() {
        val address = AddressNetworkModel("Lenina 1", position = GpsPositionNetworkModel(53.9, 27.56))
        open().run {
            myAddressDao().insert(MyAddressRoomModel(0, "Home", address, "12", null, "gate", null))
            chatNotificationsDao().insert(ChatNotificationRoomModel(orderId = 77))
            close()
        }
        val db = open()
        val saved = db.myAddressDao().getAll().blockingGet().single()
        assertEquals("Home", saved.name)
        assertEquals(address, saved.address)
        assertEquals("12", saved.numberFlat)
        assertEquals(77L, db.chatNotificationsDao().getById(77).blockingGet().orderId)

        db.myAddressDao().delete(saved)
        db.chatNotificationsDao().deleteById(77)
        assertTrue(db.myAddressDao().getAll().blockingGet().isEmpty())
        db.chatNotificationsDao().getById(77).test().assertError(NoSuchElementException::class.java)
        db.close()
    }

    @Test
    fun versionOneDatabaseKeepsItsRowsAndGainsTheNewTables() {
        val file = context.getDatabasePath("localDatabase")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).run {
            execSQL("CREATE TABLE IF NOT EXISTS `timeStartWorkStatusInfo` (`orderId` INTEGER NOT NULL, `timeStartWorkStatus` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            execSQL("INSERT INTO timeStartWorkStatusInfo (orderId, timeStartWorkStatus) VALUES (4, 500)")
            execSQL("INSERT INTO timeStartWorkStatusInfo (orderId, timeStartWorkStatus) VALUES (5, 1000)")
            version = 1
            close()
        }
        val db = open()
        // Each order's row, found by its order id or by its own id.
        assertEquals(1000L, db.timeStartWorkStatusInfoDao().getByOrderId(5).blockingGet().timeStartWorkStatus)
        assertEquals(5L, db.timeStartWorkStatusInfoDao().getById(2).blockingGet().orderId)
        db.myAddressDao().insert(MyAddressRoomModel(0, "Work", AddressNetworkModel("Pobediteley 9"), null, null, null, 3))
        assertEquals(3L, db.myAddressDao().getAll().blockingGet().single().pickupPointId)
        db.close()
    }
}
