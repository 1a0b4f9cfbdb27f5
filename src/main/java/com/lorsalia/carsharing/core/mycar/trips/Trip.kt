/*
 * Domain model of one trip, and the mapping that builds it from a decoded TripDTO plus the
 * vehicle, which the DTO itself doesn't carry.
 */
package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Instant

data class Trip(
    val vehicle: OwnedVehicle,
    val from: String,
    val to: String,
    val startedOn: Instant,
    val endedOn: Instant,
    val distance: Distance
)

/**
 * Mileage and measurement system merge into one Distance; meanDrivingSpeed isn't carried over.
 */
fun TripDTO.toTrip(vehicle: OwnedVehicle) = Trip(
    vehicle = vehicle,
    from = formattedAddressBegin,
    to = formattedAddressEnd,
    startedOn = dateBegin,
    endedOn = dateEnd,
    distance = Distance(drivingMileage, measurementSystem)
)
