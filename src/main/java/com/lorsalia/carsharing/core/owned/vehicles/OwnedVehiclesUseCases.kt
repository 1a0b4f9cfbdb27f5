/*
 * Exposes the owned-vehicle list and infers whether a vehicle is stolen from how a status request
 * fails.
 */
package com.lorsalia.carsharing.core.owned.vehicles

import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.carsharing.api.HttpException
import com.lorsalia.carsharing.api.serializers.APIErrorCode
import com.lorsalia.carsharing.core.ResourceRetrievalException
import com.lorsalia.carsharing.core.mycar.status.StatusRepository
import java.util.concurrent.CancellationException

open class OwnedVehiclesUseCases(private val repository: OwnedVehiclesRepository,
                             private val statusRepository: StatusRepository) {
    @Throws(ResourceRetrievalException::class, CancellationException::class, APIClientException::class)
    open suspend fun allVehicles(): List<OwnedVehicle> {
        return repository.fetchVehicles()
    }

    open suspend fun vehicleIsStolen(selectedVehicle: OwnedVehicle): Boolean {
        return try {
            // The status itself is discarded, because only whether the request throws matters, so
            // a successful fetch means not stolen.
            statusRepository.fetchStatus(selectedVehicle)
            false
        } catch (e: HttpException) {
            // Any other HTTP error code yields false, while non-HTTP exceptions propagate to the
            // caller.
            e.internalCode == APIErrorCode.VEHICLE_STOLEN.name
        }
    }
}
