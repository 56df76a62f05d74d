/*
 * Gives every DAO that extends it Room insert and delete; insert replaces a clashing row.
 */
package com.gartebex.data.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Delete
    fun delete(entity: T)
}
