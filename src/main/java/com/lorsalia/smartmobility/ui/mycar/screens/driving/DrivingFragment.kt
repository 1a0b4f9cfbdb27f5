/*
 * Shows the driving screen for one owned vehicle. The vehicle arrives as a navigation argument,
 * its name fills the header, and two buttons pass the same argument on to the driving-behaviour
 * and trips screens. onCreateView inflates the binding and calls prepareUI, which binds the
 * header, sets its back button and writes the name. Only then are the two navigation listeners
 * attached.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.smartmobility.ui.databinding.DrivingFragmentBinding
import com.lorsalia.smartmobility.ui.databinding.HeaderVehiclesDropdownWithBackNavigationBinding

class DrivingFragment : Fragment() {

    private val args: DrivingFragmentArgs by navArgs()

    private val ownedVehicle: OwnedVehicle get() = args.ownedVehicle.wrapped

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself, so attaching it here as well would add the view twice.
        val binding = DrivingFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        prepareUI(binding)

        binding.drivingBehaviourButton.setOnClickListener {
            navigateToDrivingBehaviour()
        }

        binding.tripsButton.setOnClickListener {
            navigateToTrips()
        }

        return binding.root
    }

    private fun prepareUI(binding: DrivingFragmentBinding) {
        val drivingHeaderBinding = prepareHeaderUI(binding)

        with(drivingHeaderBinding) {
            vehicleNameTextView.text = ownedVehicle.name
        }
    }

    private fun prepareHeaderUI(binding: DrivingFragmentBinding): HeaderVehiclesDropdownWithBackNavigationBinding {
        // The header's views are looked up inside the fragment's own root, so the driving layout
        // must contain them; nothing new is inflated here.
        val drivingHeaderBinding = HeaderVehiclesDropdownWithBackNavigationBinding.bind(binding.root)

        with(drivingHeaderBinding) {
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        return drivingHeaderBinding
    }

    private fun navigateToDrivingBehaviour() {
        // The argument is passed on exactly as received, not unwrapped through ownedVehicle, so
        // the next screen gets the same wrapper object this one was given.
        val vehicle = args.ownedVehicle
        val action = DrivingFragmentDirections.actionDrivingFragmentToDrivingBehaviourFragment(vehicle)
        findNavController().navigate(action)
    }

    private fun navigateToTrips() {
        val vehicle = args.ownedVehicle
        val action = DrivingFragmentDirections.actionDrivingFragmentToTripsFragment(vehicle)
        findNavController().navigate(action)
    }
}
