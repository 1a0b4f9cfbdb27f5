/*
 * Builds the owned-vehicles URL with a services query set to MY_CAR and returns the client's GET
 * result, decoded as a list of owned vehicles.
 */
package com.lorsalia.carsharing.core.owned.vehicles

import com.lorsalia.carsharing.api.APIClient
import com.lorsalia.carsharing.foundation.appendingPath
import com.lorsalia.carsharing.foundation.appendingQueryParams

class OwnedVehiclesEndpoint(private val apiClient: APIClient) {
    suspend fun fetchVehicles(): List<OwnedVehicle> {
        val url = apiClient.baseURL
            .appendingPath("owned/vehicles")
            .appendingQueryParams(mapOf("services" to listOf("MY_CAR")))

        return apiClient.get(url)
    }
}
