package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Query

import com.gartebex.models.database.StartTimeStatusWorkRootModel

import io.reactivex.rxjava3.core.Single as m_2

@Dao
interface TimeStartWorkStatusInfoDao : BaseDao<StartTimeStatusWorkRootModel> {
    /**
     * Returns the row whose id equals the given id.
     */
    @Query("SELECT * FROM timeStartWorkStatusInfo WHERE id = :id")
    fun getById(id: Long): m_2<StartTimeStatusWorkRootModel>

    /**
     * Same shape as getById: returns the row whose orderId equals the given orderId.
     */
    @Query("SELECT * FROM timeStartWorkStatusInfo WHERE orderId = :orderId")
    fun getByOrderId(orderId: Long): m_2<StartTimeStatusWorkRootModel>

    @Query("SELECT COUNT(*) FROM timeStartWorkStatusInfo WHERE orderId = :orderId")
    fun countByOrderId(orderId: Long): m_2<Int>

    @Query("DELETE FROM timeStartWorkStatusInfo")
    fun deleteAllTimeStartWorkStatuses()
}
