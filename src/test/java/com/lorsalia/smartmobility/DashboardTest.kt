/*
 * Drives the MyCar dashboard through MyCarTest's backend. The first test holds the vehicles answer
 * at the gate to see the loading state. It then checks the sections, the vehicle dropdown, a
 * choice from it, the vehicle handed to Protection, and that the selected-vehicle flow has as many
 * collectors after returning as before. The other tests cover one vehicle and a failed vehicles
 * request.
 */
package com.lorsalia.smartmobility

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import android.os.Looper
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.mycar.screens.dashboard.DashboardFragment
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.MutableStateFlow

class DashboardTest : MyCarTest() {
    /**
     * Each !! fails the test if the current entry has no "ownedVehicle" argument.
     */
    private val currentVehicleName get() = navController.currentBackStackEntry!!.arguments!!.getParcelable<OwnedVehicleParcelable>("ownedVehicle")!!.wrapped.name

    @Test
    fun loadsTheVehiclesAndShowsTheSections() {
        // The latch is set before launch, so the dispatcher blocks and no vehicles answer can hide
        // the shimmer during the next two assertions.
        val closed = CountDownLatch(1).also { gate.set(it) }
        launch(vehicle("v1", "Panda", "TRIPS"), vehicle("v2", "500", "TRIPS"))
        assertTrue(isShown(R.id.shimmer))
        assertFalse(isShown(R.id.sectionsList))
        closed.countDown()

        waitUntil { !isShown(R.id.shimmer) }
        assertEquals(listOf("Status", "Emergency", "Driving", "Protection"), rows(R.id.sectionsList).map { it.findViewById<android.widget.TextView>(R.id.sectionTitle)!!.text.toString() })
        val dropdown = view<MaterialAutoCompleteTextView>(R.id.autoFillTextView)
        assertTrue(isShown(R.id.vehiclesListLayout))
        assertEquals(listOf("Panda", "500"), (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it) })
        assertEquals("Panda", dropdown.text.toString())

        // Position 1 is the second vehicle, "500"; the parent and view are passed as null.
        dropdown.onItemClickListener.onItemClick(null, null, 1, 1)
        waitUntil { dropdown.text.toString() == "500" }
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.mycarNavHost)!!.childFragmentManager.fragments.first() as DashboardFragment
        // The cast is needed for subscriptionCount, which counts the flow's current collectors.
        val collectors = (dashboard.viewModel.selectedVehicle as MutableStateFlow).subscriptionCount
        val shown = collectors.value
        openSection("Protection")
        assertEquals(R.id.fragmentProtection, navController.currentDestination!!.id)
        assertEquals("500", currentVehicleName)

        navController.popBackStack()
        // Runs every main-thread task due within six seconds before the two counts are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(shown, collectors.value)
    }

    @Test
    fun oneVehicleIsShownByItsName() {
        launch(vehicle("v1", "Panda"))
        waitUntil { !isShown(R.id.shimmer) }

        assertTrue(isShown(R.id.singleVehicleLayout))
        assertFalse(isShown(R.id.vehiclesListLayout))
        assertEquals("Panda", text(R.id.vehicleNameTextView))
        assertFalse(isShown(R.id.failureTextView))
    }

    @Test
    fun aServerErrorIsShown() {
        // Uses start, not launch, because launch would replace this 500 answer with a 200 list.
        answer("owned/vehicles", "{}", 500)
        start()
        waitUntil { isShown(R.id.failureTextView) }
    }
}
