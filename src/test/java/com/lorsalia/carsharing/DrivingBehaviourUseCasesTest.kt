/*
 * Checks that the weekly and monthly statistics calls parse the server's reply and request the
 * right time windows. The use cases run on a fixed clock against a mock server, so each request's
 * from and to values can be compared exactly.
 */
package com.lorsalia.carsharing

import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourEndpoint
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourPeriodDetailStatistics
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourRepository
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourUseCases
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DrivingBehaviourUseCasesTest {
    private val server = MockWebServer()
    private val useCases = DrivingBehaviourUseCases(MovableClock(Instant.parse("2024-03-31T10:00:00Z")), DrivingBehaviourRepository(DrivingBehaviourEndpoint(server.apiClient())))
    private val vehicle = OwnedVehicle("v1", "Panda", emptyList())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun lastWeekAndLastMonthAskForTheirWindows() = runBlocking {
        val statistics = """{"score":87,"tripsCount":4,"drivingMileage":120.5,"measurementSystem":"km"}"""
        // Two replies are queued because both calls reach the server, and MockWebServer answers
        // them in order.
        server.answer(statistics)
        server.answer(statistics)

        assertEquals(DrivingBehaviourPeriodDetailStatistics(87, 4, 120.5f, "km"), useCases.lastWeekDetailStatistics(vehicle))
        // The week's window runs from seven days before the clock's instant up to that instant.
        assertEquals("/api/owned/vehicles/v1/driving-behaviour?from=2024-03-24T10:00:00Z&to=2024-03-31T10:00:00Z", server.nextPath())
        useCases.lastMonthDetailStatistics(vehicle)
        // The month's window starts thirty days before, so its from value keeps the clock's time
        // of day.
        assertEquals("/api/owned/vehicles/v1/driving-behaviour?from=2024-03-01T10:00:00Z&to=2024-03-31T10:00:00Z", server.nextPath())
    }
}
