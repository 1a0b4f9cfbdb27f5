/*
 * Shows a list of trips in a RecyclerView. Lists passed in are diffed with TripListDiffCallback.
 * Each row is inflated from TripViewHolderBinding, and its holder copies one trip's times, dates,
 * places and distance into the row.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.carsharing.core.mycar.trips.Trip
import com.lorsalia.smartmobility.ui.databinding.TripViewHolderBinding

class TripListAdapter : ListAdapter<Trip, TripListAdapter.ViewHolder>(TripListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached to parent here because RecyclerView adds it itself, while
        // passing parent still gives the layout its parameters.
        val binding = TripViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: TripViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field is set on each bind because holders are reused for other positions, and a
         * skipped field would keep the previous trip's text.
         */
        fun bind(trip: Trip) {
            binding.fromTime.text = trip.getFromTime()
            binding.fromDate.text = trip.getFromDate()

            binding.toTime.text = trip.getToTime()
            binding.toDate.text = trip.getToDate()

            binding.fromCity.text = trip.getFromCity()
            binding.fromAddress.text = trip.getFromShortAddress()

            binding.toCity.text = trip.getToCity()
            binding.toAddress.text = trip.getToShortAddress()

            binding.distanceAndTime.text = trip.distanceAndTime(itemView.context)
        }
    }
}
