/*
 * Shows a vehicle's trips one month per request, with a button to fetch the next page. A local
 * load function runs each fetch in the view's lifecycle scope, remembers the returned chunk and
 * shows its trips. The button asks for more trips after the last chunk that loaded.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.carsharing.core.mycar.trips.TripsChunk
import com.lorsalia.smartmobility.di.smartMobilityUIComponent
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.ownedVehicleArgument
import kotlinx.coroutines.launch

/** The vehicle's trips, a month at a time, older ones loaded on request. */
class TripsFragment : Fragment() {
    /**
     * This stays null until the first fetch succeeds, so taps on the button before then do
     * nothing.
     */
    private var chunk: TripsChunk? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.trips_fragment, container, false)
        val adapter = TripListAdapter()
        root.findViewById<RecyclerView>(R.id.tripsList)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        val tripsUseCases = smartMobilityUIComponent().tripsUseCases

        fun load(fetch: suspend () -> TripsChunk) = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val loaded = fetch()
                chunk = loaded
                // The list is replaced by this chunk's trips, not appended to.
                adapter.submitList(loaded.trips)
            } catch (e: APIClientException) {
                // Only API client failures are caught here; the chunk stays unchanged, so the next
                // tap retries from the last good one.
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }

        load { tripsUseCases.fetchTrips(ownedVehicleArgument, MONTHS_PER_PAGE) }
        root.findViewById<View>(R.id.loadMoreButton)!!.setOnClickListener {
            chunk?.let { loaded -> load { tripsUseCases.fetchMoreTrips(loaded, MONTHS_PER_PAGE) } }
        }
        return root
    }

    private companion object {
        const val MONTHS_PER_PAGE = 1
    }
}
