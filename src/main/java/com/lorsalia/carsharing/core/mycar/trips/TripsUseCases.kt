/*
 * Loads a vehicle's trips for a span of calendar months ending now, then pages backwards by
 * fetching the span just before an existing chunk and merging the results.
 */
package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus

open class TripsUseCases(private val clock: Clock, private val repository: TripsRepository) {
    open suspend fun fetchTrips(vehicle: OwnedVehicle, timeIntervalInMonths: Int): TripsChunk {
        val now = clock.now()
        val from = now.minus(timeIntervalInMonths, DateTimeUnit.MONTH, TimeZone.UTC)
        val trips = repository.fetchTrips(vehicle, from, now)
        return TripsChunk(vehicle, from, now, trips)
    }

    open suspend fun fetchMoreTrips(chunk: TripsChunk, timeIntervalInMonths: Int): TripsChunk {
        // Steps back in UTC calendar months: a chunk starting at month M with an interval of 3
        // yields M-3 up to M, so the windows meet without a gap.
        val newFrom = chunk.from.minus(timeIntervalInMonths, DateTimeUnit.MONTH, TimeZone.UTC)
        val newTo = chunk.from

        val trips = repository.fetchTrips(chunk.vehicle, newFrom, newTo)
        // The older trips are appended after the ones already in the chunk.
        return TripsChunk(chunk.vehicle, newFrom, newTo, chunk.trips + trips)
    }
}
