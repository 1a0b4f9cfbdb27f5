/*
 * Inflates data-binding layouts under Robolectric with the app theme and checks what the bound
 * views show. The first test pins the default time zone to UTC so that formatted times are
 * predictable, then restores the saved zone at the end. The second test inflates several layouts
 * and requires every public view field of each generated binding to be set.
 */
package com.lorsalia.nm.carsharing

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorsalia.nm.carsharing.beans.v3.RentalBookingData
import com.lorsalia.nm.carsharing.databinding.LayoutDashboardCardFreefloatingBinding
import com.lorsalia.nm.carsharing.databinding.LayoutDashboardCardFreefloatingBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.lang.reflect.Modifier
import java.util.TimeZone

class BindingsTest : CarsharingTest() {
    /**
     * Wrapping the application in the app's theme lets themed attributes in the layouts resolve
     * during inflation.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_LorsaLia))

    @Test
    fun theFreeFloatingCardShowsTheRentalAndItsAddressSeparately() {
        val zone = TimeZone.getDefault()
        // The expected "08:00" is the rental's pickup time read in UTC. Any other default zone
        // would shift it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val binding = LayoutDashboardCardFreefloatingBinding.inflate(inflater)
        assertEquals(LayoutDashboardCardFreefloatingBindingImpl::class.java, binding.javaClass)
        binding.data = parse<RentalBookingData>("""{"car":${rental(3)},"vehicle":${vehicle(5)},"pickUpParkingLot":{"id":"1","city":"Milano"}}""")
        binding.executePendingBindings()
        // The lambda re-reads the first seven TextView children on every call, so each call
        // reflects the latest binding pass.
        val texts = { (0 until 7).map { (binding.linearLayout.getChildAt(it) as TextView).text.toString() } }
        val shown = texts()
        // Index 3 is left out because it shows a duration that depends on the current time. Only
        // its " min" suffix is checked.
        assertEquals(listOf("Panda 5", "Panda", "AB5", "Milano", "", "08:00"), shown.filterIndexed { i, _ -> i != 3 })
        assert(shown[3].endsWith(" min")) { shown[3] }

        (binding.linearLayout.getChildAt(0) as TextView).text = "edited"
        binding.address = "Via Roma, 1"
        binding.executePendingBindings()
        assertEquals(listOf("edited", "Via Roma, 1"), texts().slice(listOf(0, 5)))
        TimeZone.setDefault(zone)
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingWithEveryView() {
        for (layout in listOf(R.layout.booking_detail_layout, R.layout.colonnine_bottom_sheet, R.layout.fragment_parking_lot_map,
            R.layout.info_app_layout, R.layout.layout_sharing_type_page)) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The class name of the binding must be its abstract parent's name plus "Impl", which
            // shows that the generated implementation was chosen.
            assertEquals(binding.javaClass.superclass.simpleName + "Impl", binding.javaClass.simpleName)
            // Reflection reads each public field declared on the abstract binding class, which
            // holds the view references, and each one must be non-null after inflation.
            binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
                .forEach { assertNotNull(it.name, it.get(binding)) }
        }
    }
}
