/*
 * Room queries on the chatNotifications table: a lookup and a delete both matched on orderId, plus
 * a full wipe. The lookup returns a Single, and the deletes run on the calling thread.
 */
package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Query

import com.gartebex.models.database.ChatNotificationRoomModel

import io.reactivex.rxjava3.core.Single as m_2

@Dao
interface ChatNotificationsDao: BaseDao<ChatNotificationRoomModel> {
    @Query("SELECT * FROM chatNotifications WHERE orderId = :id")
    fun getById(id: Long): m_2<ChatNotificationRoomModel>

    @Query("DELETE FROM chatNotifications")
    fun deleteAllChatNotifications()

    @Query("DELETE FROM chatNotifications WHERE orderId=:id")
    fun deleteById(id: Long)
}
