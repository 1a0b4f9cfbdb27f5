/*
 * Holds the dashboard's vehicle list, loading and failure flags and selected vehicle, all as state
 * flows. reloadState fills the list from the use cases and repairs the selection.
 * selectVehicleAtIndex picks by position in that same list, and sections depend only on whether
 * anything is selected.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.carsharing.core.ResourceRetrievalException
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DashboardViewModel(private val ownedVehiclesUseCases: OwnedVehiclesUseCases) : ViewModel() {
    private val vehicles = MutableStateFlow<List<OwnedVehicle>>(emptyList())
    private val _isLoading = MutableStateFlow(true)
    private val _hasFailed = MutableStateFlow(false)
    private val _selectedVehicle = MutableStateFlow<OwnedVehicle?>(null)

    val isLoading: StateFlow<Boolean> = _isLoading
    val hasFailed: StateFlow<Boolean> = _hasFailed
    val selectedVehicle: StateFlow<OwnedVehicle?> = _selectedVehicle

    /** The vehicles' names, in the order selectVehicleAtIndex takes. */
    val ownedVehicles: Flow<List<String>> = vehicles.map { list -> list.map { it.name } }

    /** Every section, once a vehicle is selected. */
    val sections: Flow<List<Section>> = selectedVehicle.map { if (it == null) emptyList() else Section.values().toList() }

    /** Loads the vehicles again, keeping the selection while the vehicle is still there. */
    fun reloadState() {
        viewModelScope.launch {
            _isLoading.value = true
            _hasFailed.value = false
            try {
                val list = ownedVehiclesUseCases.allVehicles()
                vehicles.value = list
                // A null selection is never in the list, so the first load selects the first
                // vehicle; an empty list leaves the selection null and the sections empty.
                if (_selectedVehicle.value !in list) {
                    _selectedVehicle.value = list.firstOrNull()
                }
            } catch (e: APIClientException) {
                // Only these two exception types mark a failure; the previous list and selection
                // stay as they were.
                _hasFailed.value = true
            } catch (e: ResourceRetrievalException) {
                _hasFailed.value = true
            } finally {
                // Runs whatever the outcome, so isLoading turns false even when the load fails.
                _isLoading.value = false
            }
        }
    }

    fun selectVehicleAtIndex(i: Int) {
        // The index must lie within the list last loaded; any other index throws
        // IndexOutOfBoundsException.
        _selectedVehicle.value = vehicles.value[i]
    }
}
