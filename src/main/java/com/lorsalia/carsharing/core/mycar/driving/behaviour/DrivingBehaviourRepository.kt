/*
 * Forwards statistics requests to the endpoint unchanged; the class and its method are open, so a
 * subclass can replace the fetch.
 */
package com.lorsalia.carsharing.core.mycar.driving.behaviour

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Instant

open class DrivingBehaviourRepository(private val drivingBehaviourEndpoint: DrivingBehaviourEndpoint) {
    open suspend fun fetchDetailStatistics(vehicle: OwnedVehicle, from: Instant, to: Instant): DrivingBehaviourPeriodDetailStatistics =
        drivingBehaviourEndpoint.fetchDetailStatistics(vehicle, from, to)
}
