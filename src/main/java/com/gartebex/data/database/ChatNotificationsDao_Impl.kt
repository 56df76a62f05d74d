package com.gartebex.`data`.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.gartebex.models.database.ChatNotificationRoomModel
import io.reactivex.rxjava3.core.Single

/**
 * ChatNotificationsDao for Room: what Room's compiler writes for the @Dao interface. A Single
 * query that finds no row ends in NoSuchElementException.
 */
internal class ChatNotificationsDao_Impl(private val __db: RoomDatabase) : ChatNotificationsDao {
  private val __insertAdapterOfChatNotificationRoomModel: EntityInsertAdapter<ChatNotificationRoomModel> =
      object : EntityInsertAdapter<ChatNotificationRoomModel>() {
    // nullif turns an id of 0 into NULL, so SQLite picks the key for a new row. OR REPLACE
    // overwrites a row that has the same id.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `chatNotifications` (`id`,`orderId`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: ChatNotificationRoomModel) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.orderId)
    }
  }

  private val __deleteAdapterOfChatNotificationRoomModel: EntityDeleteOrUpdateAdapter<ChatNotificationRoomModel> =
      object : EntityDeleteOrUpdateAdapter<ChatNotificationRoomModel>() {
    override fun createQuery(): String = "DELETE FROM `chatNotifications` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: ChatNotificationRoomModel) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Writes block the calling thread and run inside a transaction.
   */
  override fun insert(entity: ChatNotificationRoomModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfChatNotificationRoomModel.insert(_connection, entity)
  }

  override fun delete(entity: ChatNotificationRoomModel): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfChatNotificationRoomModel.handle(_connection, entity)
  }

  /**
   * fromCallable defers the read until subscription and runs it on the subscribing thread,
   * read-only and outside a transaction.
   */
  override fun getById(id: Long): Single<ChatNotificationRoomModel> = Single.fromCallable {
    performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("SELECT * FROM chatNotifications WHERE orderId = ?")
      try {
        _stmt.bindLong(1, id)
        val _id = getColumnIndexOrThrow(_stmt, "id")
        val _orderId = getColumnIndexOrThrow(_stmt, "orderId")
        // With no row the Single fails instead of emitting. When several rows share the orderId,
        // only the first one stepped is returned.
        if (!_stmt.step()) {
          throw NoSuchElementException("Query returned empty result set: SELECT * FROM chatNotifications WHERE orderId = ?")
        }
        ChatNotificationRoomModel(_stmt.getLong(_id), _stmt.getLong(_orderId))
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteAllChatNotifications(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM chatNotifications")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by orderId; an orderId with no row deletes nothing and raises no error.
   */
  override fun deleteById(id: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM chatNotifications WHERE orderId=?")
    try {
      _stmt.bindLong(1, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
