package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Query

import com.gartebex.models.database.MyAddressRoomModel

import io.reactivex.rxjava3.core.Single as m_2

@Dao
interface MyAddressDao: BaseDao<MyAddressRoomModel> {
    /**
     * Returns every saved address with no ordering, so callers should not rely on row order.
     */
    @Query("SELECT * FROM myAddress")
    fun getAll(): m_2<List<MyAddressRoomModel>>

    @Query("DELETE FROM myAddress")
    fun deleteAllMyAddresses()

    /**
     * Matches on the row id; an id with no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM myAddress WHERE id=:uuid")
    fun deleteById(uuid: Long)
}
