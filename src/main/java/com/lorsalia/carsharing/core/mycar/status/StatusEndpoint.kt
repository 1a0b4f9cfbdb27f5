/*
 * Reads a vehicle's status from owned/vehicles/{id}/status through APIClient.get; failures arrive
 * as exceptions, never as a VehicleStatus.
 */
package com.lorsalia.carsharing.core.mycar.status

import com.lorsalia.carsharing.api.APIClient
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.carsharing.foundation.appendingPath

class StatusEndpoint(private val apiClient: APIClient) {
    // A stolen vehicle answers with an HTTP error whose internalCode is VEHICLE_STOLEN.
    suspend fun fetchStatus(vehicle: OwnedVehicle): VehicleStatus {
        val url = apiClient.baseURL.appendingPath("owned/vehicles/${vehicle.id}/status")
        return apiClient.get(url)
    }
}
