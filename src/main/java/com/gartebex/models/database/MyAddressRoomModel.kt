/*
 * Room entity for a named address kept in the myAddress table. It pairs a name with an
 * AddressNetworkModel and adds optional flat number, front door, comment and pickup point id
 * fields.
 */
package com.gartebex.models.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gartebex.models.network.AddressNetworkModel

/**
 * Room cannot store AddressNetworkModel as a column directly, so it needs a type converter. The
 * nullable fields map to nullable columns.
 */
@Entity(tableName = "myAddress")
data class MyAddressRoomModel(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,         // id in "myAddress" room table

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "address")
    val address: AddressNetworkModel,

    @ColumnInfo(name = "numberFlat")
    val numberFlat: String?,

    @ColumnInfo(name = "numberFrontDoor")
    val numberFrontDoor: String?,

    @ColumnInfo(name = "comment")
    val comment: String?,

    @ColumnInfo(name = "pickupPointId")
    val pickupPointId: Long?
)
