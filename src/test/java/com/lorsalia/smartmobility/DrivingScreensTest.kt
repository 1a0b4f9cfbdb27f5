/*
 * Tests the Driving section for a vehicle with both driving roles: navigation with the vehicle as
 * argument, behaviour statistics per interval including a failed request, and trip rows with
 * paging. The time zone is set to Rome around each test so local times are fixed. MyCarTest's
 * recorded URLs give the windows that the screens requested.
 */
package com.lorsalia.smartmobility

import android.widget.TextView
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.TimeZone
import kotlin.time.Duration.Companion.days

class DrivingScreensTest : MyCarTest() {
    /**
     * Both roles are given, so opening Driving shows its own screen rather than one of its two
     * subscreens (see SectionNavigationTest).
     */
    private val panda = vehicle("v1", "Panda", "DRIVING_BEHAVIOUR", "TRIPS")
    /**
     * Read when the test instance is built, before deviceInRome runs, so restoreZone puts back the
     * JVM's own zone.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun deviceInRome() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"))

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    private fun argument() = navController.currentBackStackEntry!!.arguments!!.getParcelable<OwnedVehicleParcelable>("ownedVehicle")!!.wrapped

    private fun openDriving() {
        launch(panda)
        openSection("Driving")
    }

    @Test
    fun drivingScreenOpensBehaviourAndTripsAndGoesBack() {
        openDriving()
        assertEquals("Panda", text(R.id.vehicleNameTextView))

        click(R.id.drivingBehaviourButton)
        assertEquals(R.id.drivingBehaviourFragment, navController.currentDestination!!.id)
        assertEquals("v1", argument().id)
        navController.popBackStack()
        idle()

        click(R.id.tripsButton)
        assertEquals(R.id.tripsFragment, navController.currentDestination!!.id)
        assertEquals("v1", argument().id)
        navController.popBackStack()
        idle()

        click(R.id.backButton)
        assertEquals(R.id.mycarDashboard, navController.currentDestination!!.id)
    }

    @Test
    fun behaviourShowsEachIntervalsStatisticsAndGoesOnAfterAnError() {
        // This answer is served for the first request, whose window is seven days (see the
        // assertion on windows below).
        answer("owned/vehicles/v1/driving-behaviour", """{"score":87,"tripsCount":4,"drivingMileage":120.5,"measurementSystem":"km"}""")
        openDriving()
        click(R.id.drivingBehaviourButton)
        waitUntil { text(R.id.statisticsTextView).isNotEmpty() }
        assertEquals("Score: 87\nTrips: 4\nDistance: 120.5 km", text(R.id.statisticsTextView))

        // The answer is replaced before the click, so the 30-day request fails with HTTP 500 and
        // the view shows the requested interval and vehicle with that message.
        answer("owned/vehicles/v1/driving-behaviour", "{}", 500)
        click(R.id.last30DaysButton)
        waitUntil { text(R.id.statisticsTextView).startsWith("(") }
        assertEquals("(LAST_30_DAYS, OwnedVehicle(id=v1, name=Panda, roles=[DRIVING_BEHAVIOUR, TRIPS])): HTTP 500", text(R.id.statisticsTextView))

        answer("owned/vehicles/v1/driving-behaviour", """{"score":60,"tripsCount":1,"drivingMileage":3.0,"measurementSystem":"mi"}""")
        click(R.id.last7DaysButton)
        waitUntil { text(R.id.statisticsTextView).startsWith("Score: 60") }

        // Each window is "to" minus "from" of a recorded driving-behaviour request, in the order
        // served: 7 days, then 30, then 7 again.
        val windows = requested.filter { it.encodedPath.endsWith("driving-behaviour") }
            .map { Instant.parse(it.queryParameter("to")!!) - Instant.parse(it.queryParameter("from")!!) }
        assertEquals(listOf(7.days, 30.days, 7.days), windows)
    }

    private fun trip(begin: String, end: String, from: String) = """{"formattedAddressBegin":"$from","formattedAddressEnd":"Corso Italia 2, Torino",
        "dateBegin":"$begin","dateEnd":"$end","drivingMileage":12.5,"meanDrivingSpeed":40.0,"measurementSystem":"km"}"""

    @Test
    fun tripsShowTheirRowsAndLoadOlderOnes() {
        // Rome is UTC+1 in March, so 07:15Z and 08:00Z show as 08:15 and 09:00 and the trip lasts
        // 45:00; "Via Roma 1, Milano" splits at its comma into address and city.
        answer("owned/vehicles/v1/trips", "[${trip("2024-03-01T07:15:00Z", "2024-03-01T08:00:00Z", "Via Roma 1, Milano")}]")
        openDriving()
        click(R.id.tripsButton)
        waitUntil { rows(R.id.tripsList).size == 1 }
        val row = rows(R.id.tripsList).single()
        fun TextView.s() = text.toString()
        assertEquals(
            listOf("08:15", "01/03/2024", "Milano", "Via Roma 1", "09:00", "01/03/2024", "Torino", "Corso Italia 2", "12.5 km · 45:00"),
            listOf(R.id.fromTime, R.id.fromDate, R.id.fromCity, R.id.fromAddress, R.id.toTime, R.id.toDate, R.id.toCity, R.id.toAddress, R.id.distanceAndTime)
                .map { row.findViewById<TextView>(it)!!.s() }
        )

        // Replacing the answer makes the next page hold only this older trip, which is appended as
        // the second row.
        answer("owned/vehicles/v1/trips", "[${trip("2024-01-10T08:00:00Z", "2024-01-10T08:30:00Z", "Piazza Duomo")}]")
        click(R.id.loadMoreButton)
        waitUntil { rows(R.id.tripsList).size == 2 }
        val older = rows(R.id.tripsList)[1]
        assertEquals("10/01/2024", older.findViewById<TextView>(R.id.fromDate)!!.s())
        // "Piazza Duomo" has no comma, so the city is empty and the whole string is the address.
        assertEquals("", older.findViewById<TextView>(R.id.fromCity)!!.s())
        assertEquals("Piazza Duomo", older.findViewById<TextView>(R.id.fromAddress)!!.s())
        // The second page ends where the first began, so consecutive pages meet without a gap or
        // an overlap.
        val pages = requested.filter { it.encodedPath.endsWith("trips") }
        assertEquals(pages[0].queryParameter("from"), pages[1].queryParameter("to"))
    }
}
