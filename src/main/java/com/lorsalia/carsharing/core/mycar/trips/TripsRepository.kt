/*
 * Maps every TripDTO to a Trip tied to the vehicle asked for and keeps their order; an empty
 * answer gives an empty list.
 */
package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Instant

open class TripsRepository(private val tripsEndpoint: TripsEndpoint) {
    open suspend fun fetchTrips(vehicle: OwnedVehicle, from: Instant, to: Instant): List<Trip> =
        tripsEndpoint.fetchTrips(vehicle, from, to).map { it.toTrip(vehicle) }
}
