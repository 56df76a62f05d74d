package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Query

import com.gartebex.models.database.StartTimeStatusWorkRootModel

import io.reactivex.rxjava3.core.Single as m_2

@Dao
interface TimeStartWorkStatusInfoDao : BaseDao<StartTimeStatusWorkRootModel> {
    /**
     * The WHERE clause is just the bound parameter, so any nonzero id matches every row and zero
     * matches none; the id is not compared to a column.
     */
    @Query("SELECT * FROM timeStartWorkStatusInfo WHERE :id")
    fun getById(id: Long): m_2<StartTimeStatusWorkRootModel>

    /**
     * Same shape as getById: orderId is tested for truthiness, not compared with a column.
     */
    @Query("SELECT * FROM timeStartWorkStatusInfo WHERE :orderId")
    fun getByOrderId(orderId: Long): m_2<StartTimeStatusWorkRootModel>

    @Query("SELECT COUNT(*) FROM timeStartWorkStatusInfo WHERE orderId = :orderId")
    fun countByOrderId(orderId: Long): m_2<Int>

    @Query("DELETE FROM timeStartWorkStatusInfo")
    fun deleteAllTimeStartWorkStatuses()
}
