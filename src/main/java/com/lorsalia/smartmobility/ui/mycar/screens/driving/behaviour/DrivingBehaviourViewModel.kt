/*
 * Turns the latest interval and vehicle choice into a stream of statistics results. Each non-null
 * choice is handed to DrivingBehaviourStatisticsCollector together with the outgoing flow.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.behaviour

import androidx.lifecycle.ViewModel
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourPeriodDetailStatistics
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourUseCases
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.smartmobility.ui.foundation.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class DrivingBehaviourViewModel(val drivingBehaviourUseCases: DrivingBehaviourUseCases) : ViewModel() {
    /**
     * This is null until select is first called, and filterNotNull keeps that initial null from
     * reaching the collector.
     */
    private val selection = MutableStateFlow<Pair<TimeInterval, OwnedVehicle>?>(null)

    /** One Resource for each interval and vehicle selected. */
    val statistics: Flow<Resource<DrivingBehaviourPeriodDetailStatistics>> = flow {
        selection.filterNotNull().collect(DrivingBehaviourStatisticsCollector(this, this@DrivingBehaviourViewModel))
    }

    fun select(interval: TimeInterval, vehicle: OwnedVehicle) {
        // Setting a pair equal to the current one emits nothing, because a state flow skips equal
        // values.
        selection.value = interval to vehicle
    }
}
