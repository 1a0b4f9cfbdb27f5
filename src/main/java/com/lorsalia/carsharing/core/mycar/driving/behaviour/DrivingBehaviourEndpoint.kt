/*
 * Requests driving statistics for one owned vehicle over a window, with from and to written as
 * Instant.toString text in UTC, as in owned/vehicles/42/driving-behaviour?from=…&to=…. It decodes
 * the answer through APIClient.get.
 */
package com.lorsalia.carsharing.core.mycar.driving.behaviour

import com.lorsalia.carsharing.api.APIClient
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.carsharing.foundation.appendingPath
import com.lorsalia.carsharing.foundation.appendingQueryParams
import kotlinx.datetime.Instant

class DrivingBehaviourEndpoint(private val apiClient: APIClient) {
    suspend fun fetchDetailStatistics(vehicle: OwnedVehicle, from: Instant, to: Instant): DrivingBehaviourPeriodDetailStatistics {
        val url = apiClient.baseURL
            .appendingPath("owned/vehicles/${vehicle.id}/driving-behaviour")
            .appendingQueryParams(mapOf("from" to listOf(from.toString()), "to" to listOf(to.toString())))

        return apiClient.get(url)
    }
}
