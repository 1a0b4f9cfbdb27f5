/*
 * A Room table of bookings, plus CarBookingData, which Room fills with a booking and its vehicle
 * by matching assignedVehicleId to vehicles.vehicleId. A null id or no matching row gives a null
 * vehicle. The name, plate and model columns are the ones BookingDao.updateCarBookingPlate
 * rewrites.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

enum class BookingState { CONFIRMED, IN_PROGRESS }

/** A booking as the backend sends it; stored in the bookings table. */
@Entity(tableName = "bookings")
data class CarBookingOutput(
    @PrimaryKey val bookingId: Long,
    val startDate: String?,
    val endDate: String?,
    val departureParkingLotId: Long?,
    val destinationParkingLotId: Long?,
    val intermediateDestinationId: Long?,
    val state: BookingState?,
    val approvalMode: String?,
    val approvalDate: String?,
    val rentalId: Long?,
    val assignedVehicleId: Long?,
    val vehicleOpenedViaBT: Boolean = false,
    val vehicleClosedViaBT: Boolean = false,
    var name: String? = null,
    var plate: String? = null,
    var model: String? = null,
)

/** A booking with its assigned vehicle. */
data class CarBookingData(
    @Embedded val car: CarBookingOutput,
    @Relation(parentColumn = "assignedVehicleId", entityColumn = "vehicleId") val vehicle: VehicleOutput?,
)
