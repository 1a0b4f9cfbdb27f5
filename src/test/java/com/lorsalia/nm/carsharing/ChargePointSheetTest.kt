/*
 * Drives HomeActivity under Robolectric to test the charge point bottom sheet. openHome serves one
 * available charge point, sets up the activity, makes the map's geocoder return a fixed address
 * and waits for the single marker. Each test then either taps that marker or puts a
 * ColonnineFragment into sheetContainer by hand. It checks the sheet's address lines and info
 * cards and which of the start and stop buttons are visible. It then follows the activity that
 * each button starts. The controller is lazy and kept in a field, so the recreation in the last
 * test acts on the same activity controller.
 */
package com.lorsalia.nm.carsharing

import android.app.Activity
import android.location.Address
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lorsalia.nm.carsharing.beans.ActiveChargingSessionBean
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ChargingSessionOutput
import com.lorsalia.nm.carsharing.beans.v3.ColonninaArguments
import com.lorsalia.nm.carsharing.views.active.chargingsession.ActiveChargingSessionActivity
import com.lorsalia.nm.carsharing.views.colonnine.ColonnineFragment
import com.lorsalia.nm.carsharing.views.colonnine.start.ChargingSessionActivity
import com.lorsalia.nm.carsharing.views.home.HomeActivity
import it.lynx.maps_core.MapKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class ChargePointSheetTest : CarsharingTest() {
    private lateinit var home: HomeActivity
    private val controller by lazy { Robolectric.buildActivity(HomeActivity::class.java) }

    private fun openHome() {
        answer("GET /api/v3/charge-points", "[${chargePoint("AVAILABLE", "MI-001")}]")
        home = controller.setup().get()
        // The addresses set on the shadow geocoder are what the sheet turns into its address
        // lines.
        shadowOf(home.findViewById<MapKit>(R.id.map)!!.geocoder).setFromLocation(listOf(Address(Locale.ITALY).apply {
            thoroughfare = "Via Roma"; subThoroughfare = "1"; locality = "Milano"
        }))
        // A single child on the map means the served charge point's marker has been added.
        waitUntil { home.findViewById<MapKit>(R.id.map)!!.childCount == 1 }
    }

    /**
     * Searches only inside sheetContainer, so views with the same id elsewhere in the activity are
     * not matched. The !! fails the test when the view is absent.
     */
    private fun <T : View> sheetView(id: Int) = home.findViewById<T>(R.id.sheetContainer)!!.findViewById<T>(id)!!

    private fun isShown(id: Int) = sheetView<View>(id).visibility == View.VISIBLE

    /**
     * Maps 1 and 2 to child indices 0 and 1 of the layout that holds the close button; these two
     * TextViews are the sheet's two address lines.
     */
    private fun sheetTexts() = listOf(1, 2).map { (sheetView<View>(R.id.btnClose).parent as LinearLayout).getChildAt(it - 1) as TextView }.map { it.text.toString() }

    @Test
    fun aTappedChargePointOpensTheSheetThatStartsCharging() {
        openHome()
        home.findViewById<MapKit>(R.id.map)!!.getChildAt(0).performClick()
        idle()
        // The street and the number are joined with a comma on the first line, and the locality
        // forms the second.
        assertEquals(listOf("Via Roma, 1", "Milano"), sheetTexts())
        // Without a session the sheet shows two info cards, and only the start button is visible.
        assertEquals(2, sheetView<LinearLayout>(R.id.layoutInfoCards).childCount)
        assertEquals(listOf(true, false), listOf(isShown(R.id.btnAvviaRicarica), isShown(R.id.btnTerminaRicarica)))

        sheetView<View>(R.id.btnAvviaRicarica).performClick()
        // The start button launches ChargingSessionActivity for a result, passing the selected
        // station inside a ColonninaArguments extra.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChargingSessionActivity::class.java.name, started.intent.component!!.className)
        assertEquals("MI-001", (started.intent.getSerializableExtra("COLONNINA_ARGUMENTS") as ColonninaArguments).chargingStationSelected!!.connectors[0].connectorCode)

        val sheet = home.supportFragmentManager.findFragmentById(R.id.sheetContainer)!!
        requests.clear()
        // Delivering RESULT_OK for that intent removes the sheet and makes the activity reload the
        // account activities, which the wait below sees in the request log.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.sheetContainer))
        waitUntil { "GET /api/v3/account/activities" in requests }
        assertEquals(false, sheet.isAdded)
    }

    @Test
    fun aSessionShowsItsCardsAndTheStopButtonAndCloseAndBackCloseTheSheet() {
        openHome()
        // This time the geocoder returns two addresses, one with only a street and one with only a
        // locality. The expected lines take the street from the first and the city from the
        // second.
        shadowOf(home.findViewById<MapKit>(R.id.map)!!.geocoder).setFromLocation(listOf(
            Address(Locale.ITALY).apply { thoroughfare = "Via Po" }, Address(Locale.ITALY).apply { locality = "Torino" }))
        val point = parse<ChargePointsOutput>(chargePoint("AVAILABLE", "MI-001"))
        val session = parse<ChargingSessionOutput>("""{"sessionId":4,"connectorCode":"MI-001","requestStartTime":"2026-12-16T08:00:00Z","chargingSessionStatus":"CHARGING","suppliedPower":7.5}""")
        // Building the fragment directly with the station, the session result and the personal
        // session id skips the map tap.
        val sheet = ColonnineFragment(home).apply {
            arguments = bundleOf("colonninaSelected" to point, "chargePointSessionResult" to session, "chargePointPersonalSesssionID" to 4L)
        }
        home.supportFragmentManager.beginTransaction().replace(R.id.sheetContainer, sheet).commitNow()
        idle()
        val cards = sheetView<LinearLayout>(R.id.layoutInfoCards)
        assertEquals(listOf("Via Po", "Torino"), sheetTexts())
        // Card 2 shows an elapsed time, so only its "min" suffix is checked. Cards 1, 4 and 6 hold
        // the station status, the session status and the supplied power.
        assert((cards.getChildAt(2).findViewById<TextView>(R.id.detailCardValue)!!).text.endsWith("min"))
        assertEquals(listOf("AVAILABLE", "CHARGING", "7.5"), listOf(1, 4, 6).map { (cards.getChildAt(it).findViewById<TextView>(R.id.detailCardValue)!!).text.toString() })
        assertEquals(listOf(false, true), listOf(isShown(R.id.btnAvviaRicarica), isShown(R.id.btnTerminaRicarica)))

        // With a session present, the stop button opens ActiveChargingSessionActivity carrying the
        // session id inside an ActiveChargingSessionBean.
        sheetView<View>(R.id.btnTerminaRicarica).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ActiveChargingSessionActivity::class.java.name, started.component!!.className)
        assertEquals(4, (started.getSerializableExtra("CHARGING_SESSION_BEAN") as ActiveChargingSessionBean).sessionId)

        sheetView<View>(R.id.btnClose).performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.sheetContainer))

        // Reopens the sheet from the marker so that back can be tested: back must close the sheet
        // and leave the activity running.
        home.findViewById<MapKit>(R.id.map)!!.getChildAt(0).performClick()
        idle()
        @Suppress("DEPRECATION") home.onBackPressed()
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.sheetContainer))
        assertEquals(false, home.isFinishing)
    }

    @Test
    fun aSheetWithOnlyThePersonalSessionStopsItAndOutlivesARecreation() {
        openHome()
        // Only the personal session id is given, with no session result, and the stop button still
        // opens the active session screen.
        val sheet = ColonnineFragment(home).apply {
            arguments = bundleOf("colonninaSelected" to parse<ChargePointsOutput>(chargePoint("AVAILABLE", "MI-001")), "chargePointPersonalSesssionID" to 4L)
        }
        home.supportFragmentManager.beginTransaction().replace(R.id.sheetContainer, sheet).commitNow()
        sheetView<View>(R.id.btnTerminaRicarica).performClick()
        assertEquals(ActiveChargingSessionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // After recreation the sheet is found again in the new activity, and its close button must
        // still remove it.
        home = controller.recreate().get()
        idle()
        sheetView<View>(R.id.btnClose).performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.sheetContainer))
    }
}
