/*
 * Holds one booking with its related lots, destination and vehicle details for display. The
 * constructor takes the booking's own values, and the body holds state that starts as null or
 * false.
 */
package com.lorsalia.nm.carsharing.beans

import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.beans.v3.IntermediateDestinationOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput
import com.lorsalia.nm.carsharing.beans.v3.VehicleOutput

/** A booking with everything its detail screen shows. */
data class BookingDetailBean(
    val bookingId: Long,
    val startDate: String?,
    val endDate: String?,
    val kilometers: Long,
    val favourite: Boolean,
    val departureParkingLotId: Long?,
    val destinationParkingLotId: Long?,
    val intermediateDestinationId: Long,
    var parkingLotDeparture: ParkingLotOutput?,
    var parkingLotDestination: ParkingLotOutput?,
    var intermediateDestination: IntermediateDestinationOutput?,
    val state: BookingState?,
    val approvalMode: String?,
    val approvalDate: String?,
) {
    /**
     * Properties declared in the body are left out of equals, hashCode, toString and copy. copy()
     * therefore resets them to false or null, and two beans that differ only here compare equal.
     */
    var vehicleOpenedViaBT = false
    var vehicleClosedViaBT = false
    var rental: OnDemandCarRentalOutput? = null
    var vehicle: VehicleOutput? = null
    var carBookingOutput: CarBookingOutput? = null
    var name: String? = null
    var plate: String? = null
    var model: String? = null
    var plateAssigned = false
}
