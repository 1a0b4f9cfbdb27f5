package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Instant

/** The trips of [vehicle] loaded so far, covering from..to. */
data class TripsChunk(val vehicle: OwnedVehicle, val from: Instant, val to: Instant, val trips: List<Trip>)
