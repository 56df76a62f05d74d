/*
 * Room entity that stores a timeStartWorkStatus Long value for each orderId.
 */
package com.gartebex.models.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "timeStartWorkStatusInfo")
data class StartTimeStatusWorkRootModel(

    @ColumnInfo(name = "orderId")
    var orderId: Long,

    @ColumnInfo(name = "timeStartWorkStatus")
    var timeStartWorkStatus: Long,

    ) {
    /**
     * Because id is declared in the class body, the data class equals, hashCode, copy and toString
     * leave it out. A null id lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
