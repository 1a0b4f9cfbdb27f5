/*
 * Data binding adapters that fill text views from a rental's pick-up date; a null date clears the
 * text.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content

import android.widget.TextView
import androidx.databinding.BindingAdapter
import it.lynx.connect.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time between the rental's pick-up and now. */
@BindingAdapter("remainingTime")
fun setRemainingTime(view: TextView, pickupDate: Date?) {
    // Now is read when the binding runs, so the text does not update on its own until the binding
    // runs again.
    view.text = pickupDate?.let { TimeUtils.calculateRemainingTime(view.context, it, Date()) }.orEmpty()
}

/** The hour of the rental's pick-up, in the device's zone. */
@BindingAdapter("startHour")
fun setStartHour(view: TextView, pickupDate: Date?) {
    // Shows hours and minutes in 24-hour form, so a pick-up at 14:05 shows "14:05".
    view.text = pickupDate?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }.orEmpty()
}
