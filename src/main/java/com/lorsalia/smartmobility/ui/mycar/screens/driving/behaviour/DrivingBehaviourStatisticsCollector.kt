package com.lorsalia.smartmobility.ui.mycar.screens.driving.behaviour

import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourPeriodDetailStatistics
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.smartmobility.ui.foundation.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the detail statistics for each selected interval and vehicle and
 * passes them on as a [Resource].
 */
class DrivingBehaviourStatisticsCollector(
    private val flowCollector: FlowCollector<Resource<DrivingBehaviourPeriodDetailStatistics>>,
    private val viewModel: DrivingBehaviourViewModel
) : FlowCollector<Pair<TimeInterval, OwnedVehicle>> {

    /**
     * Emits exactly one Resource for each incoming pair, so a failed load still reaches the
     * downstream collector instead of ending the flow.
     */
    override suspend fun emit(value: Pair<TimeInterval, OwnedVehicle>) {
        flowCollector.emit(
            try {
                val data = with(viewModel.drivingBehaviourUseCases) {
                    // This is used as an expression, so every TimeInterval needs a branch here.
                    when (value.first) {
                        TimeInterval.LAST_7_DAYS -> lastWeekDetailStatistics(value.second)
                        TimeInterval.LAST_30_DAYS -> lastMonthDetailStatistics(value.second)
                    }
                }

                Resource.Success(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The message is the pair's text, "(interval, vehicle)", then the exception's
                // message.
                Resource.Error("$value: ${e.message}")
            }
        )
    }
}
