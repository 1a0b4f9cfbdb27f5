/*
 * Forwards to StatusEndpoint unchanged; it is open, so a subclass can override fetchStatus.
 */
package com.lorsalia.carsharing.core.mycar.status

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle

open class StatusRepository(private val statusEndpoint: StatusEndpoint) {
    open suspend fun fetchStatus(vehicle: OwnedVehicle): VehicleStatus = statusEndpoint.fetchStatus(vehicle)
}
