/*
 * Room entity for a chat notification row, tied to an order through orderId.
 */
package com.gartebex.models.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chatNotifications")
data class ChatNotificationRoomModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("id")
    var id: Long = 0,

    @ColumnInfo("orderId")
    var orderId: Long
)
