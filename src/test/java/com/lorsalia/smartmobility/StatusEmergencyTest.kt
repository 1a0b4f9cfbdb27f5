/*
 * Tests the Status notices, including the empty list, and the Emergency screen's theft views and
 * dial button, setting the status answers through MyCarTest's backend.
 */
package com.lorsalia.smartmobility

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorsalia.smartmobility.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

class StatusEmergencyTest : MyCarTest() {
    @Test
    fun statusListsTheNoticesOrShowsTheEmptyList() {
        answer("owned/vehicles/v1/status", """{"notices":["Tyre pressure low","Service due"]}""")
        launch(vehicle("v1", "Panda"))
        openSection("Status")
        waitUntil { !isShown(R.id.noticeListShimmer) }
        assertEquals(listOf("Tyre pressure low", "Service due"), rows(R.id.noticeListRecyclerView).map { (it as TextView).text.toString() })
        assertFalse(isShown(R.id.emptyListText))

        // Leaving and reopening Status fetches again, so the new screen shows the replaced answer.
        answer("owned/vehicles/v1/status", """{"notices":[]}""")
        navController.popBackStack()
        openSection("Status")
        waitUntil { isShown(R.id.emptyListText) }
        assertTrue(isShown(R.id.emptyListIcon))
        assertFalse(isShown(R.id.noticeListRecyclerView))
    }

    @Test
    fun emergencyShowsTheftOnlyForAStolenVehicleAndDials() {
        // A stolen vehicle is a 403 on the status path with internalCode VEHICLE_STOLEN.
        answer("owned/vehicles/v1/status", """{"internalCode":"VEHICLE_STOLEN"}""", 403)
        launch(vehicle("v1", "Panda"))
        openSection("Emergency")
        waitUntil { isShown(R.id.theftImage) }
        assertTrue(isShown(R.id.theftLabel))

        click(R.id.callEmergencyButton)
        // Robolectric records the started intent instead of opening a dialer.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.data.toString())

        answer("owned/vehicles/v1/status", """{"internalCode":"VEHICLE_OFFLINE"}""", 403)
        navController.popBackStack()
        // The held request and the image forced visible mean the wait below only ends once the
        // screen hides the theft views for VEHICLE_OFFLINE, not because they start hidden.
        val closed = CountDownLatch(1).also { gate.set(it) }
        openSection("Emergency")
        view<View>(R.id.theftImage).visibility = View.VISIBLE
        closed.countDown()
        waitUntil { !isShown(R.id.theftImage) }
        assertFalse(isShown(R.id.theftLabel))
    }
}
