/*
 * Reads and writes Bluetooth tokens by id.
 */
package com.lorsalia.nm.carsharing.dao.v3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorsalia.nm.carsharing.beans.BluetoothToken

@Dao
interface BluetoothTokenDao {
    /**
     * Returns null when no row has this id; insertToken with an existing id replaces that row.
     */
    @Query("SELECT * FROM bluetooth_tokens WHERE id = :id")
    fun getTokenByID(id: Long): BluetoothToken?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(token: BluetoothToken)
}
