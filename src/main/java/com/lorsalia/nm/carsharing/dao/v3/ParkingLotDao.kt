/*
 * Looks up parking lots and intermediate destinations by String id, and inserts parking lots with
 * replacement.
 */
package com.lorsalia.nm.carsharing.dao.v3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorsalia.nm.carsharing.beans.v3.IntermediateDestinationOutput
import com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput

@Dao
interface ParkingLotDao {
    /**
     * Both getByID methods return null when no row has the id.
     */
    @Query("SELECT * FROM parking_lots WHERE id = :id")
    fun getByID(id: String): ParkingLotOutput?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parkingLot: ParkingLotOutput)
}

@Dao
interface IntermediateDestinationDao {
    @Query("SELECT * FROM intermediate_destinations WHERE id = :id")
    fun getByID(id: String): IntermediateDestinationOutput?
}
