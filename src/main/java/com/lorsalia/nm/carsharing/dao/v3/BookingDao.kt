/*
 * Room access to bookings and to the vehicle and rental rows stored with them. Every call blocks
 * its caller except getByIDLive, whose LiveData Room fills once it is observed.
 */
package com.lorsalia.nm.carsharing.dao.v3

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingData
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.VehicleOutput

@Dao
interface BookingDao {
    @Transaction
    @Query("SELECT * FROM bookings")
    fun getAllCarData(): List<CarBookingData>

    @Transaction
    @Query("SELECT * FROM bookings WHERE bookingId = :id")
    fun getBookingByID(id: Long): CarBookingData?

    @Query("SELECT * FROM bookings WHERE bookingId = :id")
    fun getByID(id: Long): CarBookingOutput?

    @Query("SELECT * FROM bookings WHERE bookingId = :id")
    fun getByIDLive(id: Long): LiveData<CarBookingOutput?>

    /**
     * An empty list matches no row.
     */
    @Query("SELECT * FROM bookings WHERE state IN (:states)")
    fun getByStates(states: List<BookingState>): List<CarBookingOutput>

    @Query("SELECT * FROM rental_actions WHERE rentalId = :rentalId")
    fun getCarActionByRentalID(rentalId: Long): OnDemandCarRentalOutput?

    @Query("SELECT * FROM vehicles WHERE vehicleId = :id")
    fun getVehicleByID(id: Long): VehicleOutput?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bookings: List<CarBookingOutput>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicle(vehicle: VehicleOutput)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarAction(rental: OnDemandCarRentalOutput)

    /**
     * Writes all three columns as given, nulls included, and an id with no row changes nothing. A
     * later insertAll of the same booking replaces the whole row with that object's own name,
     * plate and model.
     */
    @Query("UPDATE bookings SET plate = :plate, model = :model, name = :name WHERE bookingId = :bookingId")
    fun updateCarBookingPlate(bookingId: Long, plate: String?, model: String?, name: String?)

    /**
     * Deletes only the booking row; its vehicle and rental rows stay, because no foreign keys link
     * them.
     */
    @Query("DELETE FROM bookings WHERE bookingId = :id")
    fun deleteByID(id: Long)
}
