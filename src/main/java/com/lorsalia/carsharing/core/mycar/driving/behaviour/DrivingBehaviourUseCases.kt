/*
 * Turns fixed lengths into a window that ends at the clock's now, and asks the repository for it.
 */
package com.lorsalia.carsharing.core.mycar.driving.behaviour

import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus

open class DrivingBehaviourUseCases(private val clock: Clock, private val repository: DrivingBehaviourRepository) {
    open suspend fun lastWeekDetailStatistics(vehicle: OwnedVehicle) = lastDaysDetailStatistics(vehicle, 7)

    open suspend fun lastMonthDetailStatistics(vehicle: OwnedVehicle) = lastDaysDetailStatistics(vehicle, 30)

    private suspend fun lastDaysDetailStatistics(vehicle: OwnedVehicle, days: Int): DrivingBehaviourPeriodDetailStatistics {
        val now = clock.now()
        // Days are counted in UTC, which has no DST, so 7 days is exactly 168 hours back; a month
        // is 30 such days, not a calendar month.
        return repository.fetchDetailStatistics(vehicle, now.minus(days, DateTimeUnit.DAY, TimeZone.UTC), now)
    }
}
