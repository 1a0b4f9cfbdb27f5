/*
 * Checks the paging in TripsUseCases. Trips are fetched in time windows: the first window ends at
 * the clock time, and each later window ends where the previous one began. The trips of each new
 * page are appended after those already loaded. The clock is fixed, so the window bounds in the
 * request paths can be compared exactly. trip(begin, end) builds one trip JSON in which only the
 * two timestamps vary.
 */
package com.lorsalia.carsharing

import com.lorsalia.carsharing.core.mycar.trips.Distance
import com.lorsalia.carsharing.core.mycar.trips.TripsEndpoint
import com.lorsalia.carsharing.core.mycar.trips.TripsRepository
import com.lorsalia.carsharing.core.mycar.trips.TripsUseCases
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TripsUseCasesTest {
    private val server = MockWebServer()
    private val useCases = TripsUseCases(MovableClock(Instant.parse("2024-03-31T10:00:00Z")), TripsRepository(TripsEndpoint(server.apiClient())))
    private val vehicle = OwnedVehicle("v1", "Panda", emptyList())

    /**
     * The mileage and its unit map to a Distance, and the two formatted addresses map to the
     * trip's from and to fields.
     */
    private fun trip(begin: String, end: String) = """{"formattedAddressBegin":"Via Roma 1, Milano","formattedAddressEnd":"Corso Italia 2, Torino",
        "dateBegin":"$begin","dateEnd":"$end","drivingMileage":12.5,"meanDrivingSpeed":40.0,"measurementSystem":"km"}"""

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchTripsThenOlderPagesAreAppended() = runBlocking {
        // This trip's timestamps carry a +01:00 offset, and the assertions below expect them as
        // UTC instants one hour earlier.
        server.answer("[${trip("2024-03-01T08:15:00+01:00", "2024-03-01T09:00:00+01:00")}]")
        server.answer("[${trip("2024-01-10T08:00:00Z", "2024-01-10T08:30:00Z")}]")

        // The asserted window spans 31 days per unit of the argument: 31 days here, and 62 days
        // for the argument 2 below, always ending at the clock time or at the previous chunk's
        // start.
        val chunk = useCases.fetchTrips(vehicle, 1)
        assertEquals(Instant.parse("2024-02-29T10:00:00Z"), chunk.from)
        assertEquals(Instant.parse("2024-03-31T10:00:00Z"), chunk.to)
        assertEquals("/api/owned/vehicles/v1/trips?from=2024-02-29T10:00:00Z&to=2024-03-31T10:00:00Z", server.nextPath())
        val trip = chunk.trips.single()
        assertEquals(Instant.parse("2024-03-01T07:15:00Z"), trip.startedOn)
        assertEquals(Instant.parse("2024-03-01T08:00:00Z"), trip.endedOn)
        assertEquals(Distance(12.5f, "km"), trip.distance)
        assertEquals("Via Roma 1, Milano", trip.from)
        assertEquals(vehicle, trip.vehicle)

        // The returned chunk holds the earlier trip followed by the newly fetched older one, and
        // its to equals the first chunk's from.
        val more = useCases.fetchMoreTrips(chunk, 2)
        assertEquals("/api/owned/vehicles/v1/trips?from=2023-12-29T10:00:00Z&to=2024-02-29T10:00:00Z", server.nextPath())
        assertEquals(listOf(trip.startedOn, Instant.parse("2024-01-10T08:00:00Z")), more.trips.map { it.startedOn })
        assertEquals(chunk.from, more.to)
    }
}
