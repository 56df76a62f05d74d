/*
 * Declares the Room database at schema version 3 with one table per listed entity and one DAO
 * accessor per table. exportSchema is false, so no schema file is written. ResultTransformer is
 * registered to convert column types that Room cannot store directly.
 */
package com.gartebex.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.gartebex.models.database.ChatNotificationRoomModel
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.database.StartTimeStatusWorkRootModel

import converters.ResultTransformer

@Database(
    entities = [StartTimeStatusWorkRootModel::class, MyAddressRoomModel::class, ChatNotificationRoomModel::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(ResultTransformer::class)
abstract class InfoDatabase : RoomDatabase() {
    abstract fun timeStartWorkStatusInfoDao(): TimeStartWorkStatusInfoDao
    abstract fun myAddressDao(): MyAddressDao
    abstract fun chatNotificationsDao(): ChatNotificationsDao
}
