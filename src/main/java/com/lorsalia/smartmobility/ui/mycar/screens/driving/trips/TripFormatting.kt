/*
 * Formats trip fields for display and tells the trips list how to diff trips. Instants become
 * zero-padded local times and day/month/year dates. Addresses are split at their last comma-space,
 * and the distance and elapsed time share one string.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.trips

import android.content.Context
import android.text.format.DateUtils
import androidx.recyclerview.widget.DiffUtil
import com.lorsalia.carsharing.core.mycar.trips.Trip
import com.lorsalia.smartmobility.ui.R
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// Times and dates are shown in the device's time zone.
private fun Instant.time() = toLocalDateTime(TimeZone.currentSystemDefault()).let { "%02d:%02d".format(it.hour, it.minute) }

private fun Instant.date() =
    toLocalDateTime(TimeZone.currentSystemDefault()).let { "%02d/%02d/%d".format(it.dayOfMonth, it.monthNumber, it.year) }

// A formatted address reads "street and number, city": the city is its last part, the short
// address all that comes before.
private fun String.city() = substringAfterLast(", ", "")

/**
 * Without any ", " the short address is the whole string and the city is empty; "A, B, C" gives
 * the short address "A, B" and the city "C".
 */
private fun String.shortAddress() = substringBeforeLast(", ")

fun Trip.getFromTime() = startedOn.time()
fun Trip.getFromDate() = startedOn.date()
fun Trip.getToTime() = endedOn.time()
fun Trip.getToDate() = endedOn.date()
fun Trip.getFromCity() = from.city()
fun Trip.getFromShortAddress() = from.shortAddress()
fun Trip.getToCity() = to.city()
fun Trip.getToShortAddress() = to.shortAddress()

/** The distance with its unit, and how long the trip took. */
fun Trip.distanceAndTime(context: Context): String = context.getString(
    R.string.trip_distance_and_time, distance.amount, distance.unit,
    DateUtils.formatElapsedTime((endedOn - startedOn).inWholeSeconds)
)

class TripListDiffCallback : DiffUtil.ItemCallback<Trip>() {
    override fun areItemsTheSame(oldItem: Trip, newItem: Trip) =
        oldItem.vehicle.id == newItem.vehicle.id && oldItem.startedOn == newItem.startedOn

    override fun areContentsTheSame(oldItem: Trip, newItem: Trip) = oldItem == newItem
}
