/*
 * Builds the MyCar view models from a component's use cases, matching the requested class exactly.
 */
package com.lorsalia.smartmobility.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorsalia.smartmobility.ui.mycar.screens.dashboard.DashboardViewModel
import com.lorsalia.smartmobility.ui.mycar.screens.driving.behaviour.DrivingBehaviourViewModel

class ViewModelFactory(private val component: SmartMobilityUIComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        DashboardViewModel::class.java -> DashboardViewModel(component.ownedVehiclesUseCases)
        DrivingBehaviourViewModel::class.java -> DrivingBehaviourViewModel(component.drivingBehaviourUseCases)
        else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    } as T
}
