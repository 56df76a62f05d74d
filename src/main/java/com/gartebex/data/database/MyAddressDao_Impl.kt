package com.gartebex.`data`.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.gartebex.models.database.MyAddressRoomModel
import converters.ResultTransformer
import io.reactivex.rxjava3.core.Single

/** MyAddressDao for Room: what Room's compiler writes for the @Dao interface. */
internal class MyAddressDao_Impl(private val __db: RoomDatabase) : MyAddressDao {
  private val __resultTransformer: ResultTransformer = ResultTransformer()

  private val __insertAdapterOfMyAddressRoomModel: EntityInsertAdapter<MyAddressRoomModel> =
      object : EntityInsertAdapter<MyAddressRoomModel>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `myAddress` (`id`,`name`,`address`,`numberFlat`,`numberFrontDoor`,`comment`,`pickupPointId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MyAddressRoomModel) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, __resultTransformer.fromAddress(entity.address))
      bindNullable(statement, 4, entity.numberFlat)
      bindNullable(statement, 5, entity.numberFrontDoor)
      bindNullable(statement, 6, entity.comment)
      val pickupPointId = entity.pickupPointId
      if (pickupPointId == null) statement.bindNull(7) else statement.bindLong(7, pickupPointId)
    }
  }

  private val __deleteAdapterOfMyAddressRoomModel: EntityDeleteOrUpdateAdapter<MyAddressRoomModel> =
      object : EntityDeleteOrUpdateAdapter<MyAddressRoomModel>() {
    override fun createQuery(): String = "DELETE FROM `myAddress` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: MyAddressRoomModel) {
      statement.bindLong(1, entity.id)
    }
  }

  override fun insert(entity: MyAddressRoomModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMyAddressRoomModel.insert(_connection, entity)
  }

  override fun delete(entity: MyAddressRoomModel): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfMyAddressRoomModel.handle(_connection, entity)
  }

  override fun getAll(): Single<List<MyAddressRoomModel>> = Single.fromCallable {
    performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("SELECT * FROM myAddress")
      try {
        val _id = getColumnIndexOrThrow(_stmt, "id")
        val _name = getColumnIndexOrThrow(_stmt, "name")
        val _address = getColumnIndexOrThrow(_stmt, "address")
        val _numberFlat = getColumnIndexOrThrow(_stmt, "numberFlat")
        val _numberFrontDoor = getColumnIndexOrThrow(_stmt, "numberFrontDoor")
        val _comment = getColumnIndexOrThrow(_stmt, "comment")
        val _pickupPointId = getColumnIndexOrThrow(_stmt, "pickupPointId")
        val _result = mutableListOf<MyAddressRoomModel>()
        while (_stmt.step()) {
          _result.add(MyAddressRoomModel(
              _stmt.getLong(_id),
              _stmt.getText(_name),
              __resultTransformer.toAddress(_stmt.getText(_address)),
              if (_stmt.isNull(_numberFlat)) null else _stmt.getText(_numberFlat),
              if (_stmt.isNull(_numberFrontDoor)) null else _stmt.getText(_numberFrontDoor),
              if (_stmt.isNull(_comment)) null else _stmt.getText(_comment),
              if (_stmt.isNull(_pickupPointId)) null else _stmt.getLong(_pickupPointId)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteAllMyAddresses(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM myAddress")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override fun deleteById(uuid: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM myAddress WHERE id=?")
    try {
      _stmt.bindLong(1, uuid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }
}
