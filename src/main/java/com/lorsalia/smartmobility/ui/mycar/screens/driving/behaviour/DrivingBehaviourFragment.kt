/*
 * Displays driving-behaviour statistics for the vehicle this screen was opened with, switching
 * between a 7-day and a 30-day window. The buttons and the initial call push an interval and
 * vehicle into the view model. Its statistics flow is observed for the view's lifetime and
 * rendered as either a formatted summary or an error message.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.behaviour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.lorsalia.smartmobility.di.smartMobilityUIComponent
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.foundation.Resource
import com.lorsalia.smartmobility.ui.parcelers.ownedVehicleArgument

/** The vehicle's driving-behaviour statistics for the chosen interval, the last 7 days first. */
class DrivingBehaviourFragment : Fragment() {
    /**
     * The view model comes from the app component's factory, which supplies the use cases its
     * constructor needs.
     */
    private val viewModel: DrivingBehaviourViewModel by viewModels { smartMobilityUIComponent().viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.driving_behaviour_fragment, container, false)
        val statisticsTextView = root.findViewById<TextView>(R.id.statisticsTextView)!!
        root.findViewById<View>(R.id.last7DaysButton)!!.setOnClickListener { viewModel.select(TimeInterval.LAST_7_DAYS, ownedVehicleArgument) }
        root.findViewById<View>(R.id.last30DaysButton)!!.setOnClickListener { viewModel.select(TimeInterval.LAST_30_DAYS, ownedVehicleArgument) }

        viewModel.statistics.asLiveData().observe(viewLifecycleOwner) { resource ->
            statisticsTextView.text = when (resource) {
                is Resource.Success -> with(resource.data) {
                    // The four statistics fill the string's format arguments in this order.
                    getString(R.string.mycar_statistics, score, tripsCount, drivingMileage, measurementSystem)
                }
                is Resource.Error -> resource.message
            }
        }
        viewModel.select(TimeInterval.LAST_7_DAYS, ownedVehicleArgument)
        return root
    }
}
