/*
 * Lets the user dial the emergency number, and shows the theft views only when the use cases
 * report the vehicle stolen. The check runs in the view's lifecycle scope, so it is cancelled
 * along with the view.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.emergency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.smartmobility.di.smartMobilityUIComponent
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.databinding.EmergencyFragmentBinding
import com.lorsalia.smartmobility.ui.parcelers.ownedVehicleArgument
import kotlinx.coroutines.launch

/** Shows whether the vehicle was reported stolen, and dials the emergency number. */
class EmergencyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EmergencyFragmentBinding.inflate(inflater, container, false)
        binding.callEmergencyButton.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.emergency_number))))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val stolen = try {
                smartMobilityUIComponent().ownedVehiclesUseCases.vehicleIsStolen(ownedVehicleArgument)
            } catch (e: APIClientException) {
                // A failed check counts as not stolen, which hides both theft views.
                false
            }
            binding.theftImage.visibility = if (stolen) View.VISIBLE else View.GONE
            // The label copies the image's visibility, so the two show together.
            binding.theftLabel.visibility = binding.theftImage.visibility
        }
        return binding.root
    }
}
