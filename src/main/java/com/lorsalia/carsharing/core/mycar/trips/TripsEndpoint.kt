/*
 * Fetches one vehicle's trips in a from..to window as TripDTOs. The body must be a JSON array, and
 * TripsRepository maps each element to a Trip.
 */
package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.api.APIClient
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.carsharing.foundation.appendingPath
import com.lorsalia.carsharing.foundation.appendingQueryParams
import kotlinx.datetime.Instant

class TripsEndpoint(private val apiClient: APIClient) {
    suspend fun fetchTrips(vehicle: OwnedVehicle, from: Instant, to: Instant): List<TripDTO> {
        val url = apiClient.baseURL
            .appendingPath("owned/vehicles/${vehicle.id}/trips")
            .appendingQueryParams(mapOf("from" to listOf(from.toString()), "to" to listOf(to.toString())))

        return apiClient.get(url)
    }
}
