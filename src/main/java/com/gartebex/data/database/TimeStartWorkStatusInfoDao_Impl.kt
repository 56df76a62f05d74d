package com.gartebex.`data`.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.gartebex.models.database.StartTimeStatusWorkRootModel
import io.reactivex.rxjava3.core.Single

/**
 * TimeStartWorkStatusInfoDao for Room: what Room's compiler writes for the @Dao interface. A
 * Single query that finds no row ends in NoSuchElementException.
 */
internal class TimeStartWorkStatusInfoDao_Impl(private val __db: RoomDatabase) : TimeStartWorkStatusInfoDao {
  private val __insertAdapterOfStartTimeStatusWorkRootModel: EntityInsertAdapter<StartTimeStatusWorkRootModel> =
      object : EntityInsertAdapter<StartTimeStatusWorkRootModel>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `timeStartWorkStatusInfo` (`orderId`,`timeStartWorkStatus`,`id`) VALUES (?,?,nullif(?, 0))"

    override fun bind(statement: SQLiteStatement, entity: StartTimeStatusWorkRootModel) {
      statement.bindLong(1, entity.orderId)
      statement.bindLong(2, entity.timeStartWorkStatus)
      val id = entity.id
      if (id == null) statement.bindNull(3) else statement.bindLong(3, id.toLong())
    }
  }

  private val __deleteAdapterOfStartTimeStatusWorkRootModel: EntityDeleteOrUpdateAdapter<StartTimeStatusWorkRootModel> =
      object : EntityDeleteOrUpdateAdapter<StartTimeStatusWorkRootModel>() {
    override fun createQuery(): String = "DELETE FROM `timeStartWorkStatusInfo` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: StartTimeStatusWorkRootModel) {
      val id = entity.id
      if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
    }
  }

  override fun insert(entity: StartTimeStatusWorkRootModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfStartTimeStatusWorkRootModel.insert(_connection, entity)
  }

  override fun delete(entity: StartTimeStatusWorkRootModel): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfStartTimeStatusWorkRootModel.handle(_connection, entity)
  }

  override fun getById(id: Long): Single<StartTimeStatusWorkRootModel> =
      queryOne("SELECT * FROM timeStartWorkStatusInfo WHERE id = ?", id)

  override fun getByOrderId(orderId: Long): Single<StartTimeStatusWorkRootModel> =
      queryOne("SELECT * FROM timeStartWorkStatusInfo WHERE orderId = ?", orderId)

  override fun countByOrderId(orderId: Long): Single<Int> = Single.fromCallable {
    performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("SELECT COUNT(*) FROM timeStartWorkStatusInfo WHERE orderId = ?")
      try {
        _stmt.bindLong(1, orderId)
        _stmt.step()
        _stmt.getInt(0)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteAllTimeStartWorkStatuses(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM timeStartWorkStatusInfo")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun queryOne(sql: String, argument: Long): Single<StartTimeStatusWorkRootModel> = Single.fromCallable {
    performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(sql)
      try {
        _stmt.bindLong(1, argument)
        val _orderId = getColumnIndexOrThrow(_stmt, "orderId")
        val _timeStartWorkStatus = getColumnIndexOrThrow(_stmt, "timeStartWorkStatus")
        val _id = getColumnIndexOrThrow(_stmt, "id")
        if (!_stmt.step()) {
          throw NoSuchElementException("Query returned empty result set: $sql")
        }
        StartTimeStatusWorkRootModel(_stmt.getLong(_orderId), _stmt.getLong(_timeStartWorkStatus)).apply {
          id = if (_stmt.isNull(_id)) null else _stmt.getInt(_id)
        }
      } finally {
        _stmt.close()
      }
    }
  }
}
