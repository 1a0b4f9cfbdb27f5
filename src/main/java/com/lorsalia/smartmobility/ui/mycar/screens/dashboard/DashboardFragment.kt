/*
 * Shows the car dashboard: a two-column grid of sections, a loading shimmer, and either a
 * single-vehicle label or a dropdown of owned vehicles. onCreateView injects dependencies, builds
 * the grid adapter and attaches observers that tie the view model's flows to the binding, and
 * onViewCreated then asks the view model to reload. Tapping a section reads the selected vehicle
 * once, wraps it in OwnedVehicleParcelable and navigates to the matching screen. Picking from the
 * dropdown sends the index back to the view model, whose selectedVehicle flow then updates both
 * labels.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lorsalia.carsharing.core.owned.vehicles.Role
import com.lorsalia.smartmobility.di.smartMobilityUIComponent
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.databinding.DashboardFragmentBinding
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.lorsalia.smartmobility.di.ViewModelFactory

internal class DashboardFragment : Fragment() {

    /**
     * Set by the inject call in onCreateView; the viewModels delegate reads it on first access of
     * viewModel, so touching viewModel before injection fails on the unset lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * while the fragment itself lives.
     */
    val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must stay ahead of subscribeUI below, which is the first read of viewModel.
        smartMobilityUIComponent().inject(this)

        val binding = DashboardFragmentBinding.inflate(inflater, container, false)

        // Only four sections lead anywhere; every other section is ignored when clicked.
        val adapter = DashboardAdapter(onItemClick = { section->
            when(section){
                Section.STATUS -> {navigateToStatus()
                }
                Section.EMERGENCY -> {navigateToEmergency()
                }
                Section.DRIVING -> {navigateToDrivingOrSubsections()
                }
                Section.PROTECTION -> {navigateToProtection()
                }
                else -> { }
            }
        })
        binding.sectionsList.adapter = adapter

        val gridLayoutManager = GridLayoutManager(activity, 2)
        // With the adapter in hand, the lookup decides per item how many of the two columns it
        // spans.
        gridLayoutManager.spanSizeLookup = DashboardSpanSizeLookup(adapter)

        binding.sectionsList.layoutManager = gridLayoutManager
        subscribeUI(adapter, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when returning from a destination, and always
        // after the observers in onCreateView are attached, so the reloaded values reach the new
        // views.
        viewModel.reloadState()
    }

    private fun subscribeUI(dashboardAdapter: DashboardAdapter, binding: DashboardFragmentBinding) {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and the next
        // view gets fresh observers.
        viewModel.isLoading.asLiveData().observe(viewLifecycleOwner) { isLoading ->
            showLoading(binding, isLoading)
        }

        viewModel.hasFailed.asLiveData().observe(viewLifecycleOwner, HasFailedObserver(binding))

        viewModel.sections.asLiveData().observe(viewLifecycleOwner) { sections ->
            showSections(dashboardAdapter, sections)
        }

        viewModel.ownedVehicles.asLiveData().observe(viewLifecycleOwner) {ownedVehicles ->
            if (ownedVehicles.size == 1){
                showSingleVehicle(ownedVehicles.first(), binding)
            }
            else{
                showMultipleVehicle(ownedVehicles, binding)
            }
        }

        // Runs while the view lives. A null vehicle shows "-" in both the dropdown and the
        // single-vehicle label.
        viewModel.selectedVehicle.onEach {
            // Passing false keeps the AutoCompleteTextView from filtering, so setting the text
            // does not pop up the suggestion list.
            binding.autoFillTextView.setText(it?.name ?: "-",false)
            binding.vehicleNameTextView.setText(it?.name ?: "-")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showLoading(binding: DashboardFragmentBinding, isLoading: Boolean) {
        // Shimmer and grid are shown in turn, never together.
        binding.shimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.sectionsList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun showSections(adapter: DashboardAdapter, sections: List<Section>) {
        adapter.submitList(sections)
    }

    private fun showSingleVehicle(ownedVehicle: String, binding: DashboardFragmentBinding) {
        binding.vehiclesListLayout.visibility = View.GONE
        binding.singleVehicleLayout.visibility = View.VISIBLE
    }

    private fun showMultipleVehicle(ownedVehicles: List<String>, binding: DashboardFragmentBinding) {
        binding.vehiclesListLayout.visibility = View.VISIBLE
        binding.singleVehicleLayout.visibility = View.GONE
        // A fresh adapter is built on every emission of the vehicle list and replaces the previous
        // one.
        val vehiclesAdapter =  ArrayAdapter(requireContext(),R.layout.text_only_view_holder, ownedVehicles)
       binding.autoFillTextView.setAdapter(vehiclesAdapter)
        // i is the clicked row's position in the dropdown; the view model maps it to a vehicle and
        // emits it through selectedVehicle.
        binding.autoFillTextView.onItemClickListener =  AdapterView.OnItemClickListener { _, _, i, _ ->
            viewModel.selectVehicleAtIndex(i)
        }
    }

    /**
     * Takes only the first value selectedVehicle emits. If that value is null, nothing happens.
     * The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
     * destroyed before a value arrives.
     */
    private fun navigateToEmergency() = lifecycleScope.launch {
        viewModel.selectedVehicle.firstOrNull()?.let {
            findNavController().navigate(
                DashboardFragmentDirections.actionMycarDashboardToFragmentEmergency(OwnedVehicleParcelable(it))
            )
        }
    }

    private fun navigateToProtection() {
        lifecycleScope.launch {
            viewModel.selectedVehicle.firstOrNull()?.let {
                findNavController().navigate(
                    DashboardFragmentDirections.actionMycarDashboardToFragmentProtection(OwnedVehicleParcelable(it))
                )
            }
        }
    }

    private fun navigateToStatus() {
        lifecycleScope.launch {
            viewModel.selectedVehicle.firstOrNull()?.let {
                val ownedVehicleParcelable = OwnedVehicleParcelable(it)
                findNavController().navigate(
                    DashboardFragmentDirections.actionMycarDashboardToFragmentStatus(ownedVehicleParcelable)
                )
            }
        }
    }

    // Opens the combined driving screen only when both roles are present, otherwise the single available one
    private fun navigateToDrivingOrSubsections() {
        lifecycleScope.launch {
            viewModel.selectedVehicle.firstOrNull()?.let { vehicle ->
                val ownedVehicleParcelable = OwnedVehicleParcelable(vehicle)
                val hasDrivingBehavioursRole = vehicle.roles.contains(Role.DRIVING_BEHAVIOUR)
                val hasTripsRole = vehicle.roles.contains(Role.TRIPS)
                // Example: roles {TRIPS} leads to the trips screen, {DRIVING_BEHAVIOUR, TRIPS} to
                // the combined driving screen, and a vehicle with neither role stays on the
                // dashboard.
                if (hasDrivingBehavioursRole && hasTripsRole) {
                   navigateToDriving(ownedVehicle = ownedVehicleParcelable)
                } else if (hasDrivingBehavioursRole) {
                    navigateToDrivingBehaviour(ownedVehicle = ownedVehicleParcelable)
                } else if (hasTripsRole) {
                   navigateToTrips(ownedVehicle = ownedVehicleParcelable)
                }
            }
        }
    }
    /**
     * Called only from the coroutine in navigateToDrivingOrSubsections, after the role check has
     * picked this destination.
     */
    private  fun navigateToDriving(ownedVehicle: OwnedVehicleParcelable)
    {
        findNavController().navigate(
            DashboardFragmentDirections.actionMycarDashboardToFragmentDriving(ownedVehicle)
        )
    }
    private  fun navigateToDrivingBehaviour(ownedVehicle: OwnedVehicleParcelable)
    {
        findNavController().navigate(
            DashboardFragmentDirections.actionDashboardToDrivingBehaviourFragment(ownedVehicle)
        )
    }
    private  fun navigateToTrips(ownedVehicle: OwnedVehicleParcelable)
    {
        findNavController().navigate(
            DashboardFragmentDirections.actionDashboardToTripsFragment(ownedVehicle)
        )
    }

    /**
     * Only delegates to the superclass; the view-bound observers stop through viewLifecycleOwner
     * rather than here.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        print("On Destroy")
    }
}
