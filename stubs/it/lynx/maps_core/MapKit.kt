// Stand-in for the maker's map library (it.lynx.maps_core), which no registry serves. A map is a
// renderer and is not rebuilt: this view lists its markers as plain labelled buttons, and finds
// addresses with the platform's Geocoder.
package it.lynx.maps_core

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MapKit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    internal val geocoder = Geocoder(context)

    init {
        orientation = VERTICAL
    }

    /** The addresses known at this position, best first; none when the lookup fails. */
    @Suppress("DEPRECATION")
    fun getAddress(latitude: Double, longitude: Double): List<Address> = try {
        geocoder.getFromLocation(latitude, longitude, 5).orEmpty()
    } catch (e: java.io.IOException) {
        emptyList()
    }

    fun addMarker(label: String, onClick: () -> Unit): View = TextView(context).apply {
        text = label
        setPadding(24, 24, 24, 24)
        setBackgroundColor(0xFF1565C0.toInt())
        setTextColor(0xFFFFFFFF.toInt())
        setOnClickListener { onClick() }
        addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { setMargins(16, 16, 16, 0) })
    }
}
