/*
 * Checks OwnedVehiclesUseCases against a MockWebServer that returns the queued answers in order.
 * Each test queues answers, calls the use cases, and then compares both the results and the
 * requests the server received. The use cases run over one repository with a ten-entry LRUCache
 * and a MovableClock, so cache expiry is driven by setting the clock's current time. The last test
 * exercises the LRUCache on its own.
 */
package com.lorsalia.carsharing

import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.carsharing.api.HttpException
import com.lorsalia.carsharing.core.LRUCache
import com.lorsalia.carsharing.core.mycar.status.StatusEndpoint
import com.lorsalia.carsharing.core.mycar.status.StatusRepository
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesEndpoint
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesRepository
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesUseCases
import com.lorsalia.carsharing.core.owned.vehicles.Role
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class OwnedVehiclesUseCasesTest {
    private val server = MockWebServer()
    private val clock = MovableClock(Instant.parse("2024-03-01T10:00:00Z"))
    /**
     * Both repositories share one API client bound to the server, so requests from either of them
     * count toward server.requestCount.
     */
    private val useCases = server.apiClient().let {
        OwnedVehiclesUseCases(
            OwnedVehiclesRepository(clock, LRUCache<String, Any>(10), OwnedVehiclesEndpoint(it)),
            StatusRepository(StatusEndpoint(it))
        )
    }
    private val vehicle = OwnedVehicle("v1", "Panda", listOf(Role.TRIPS))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun allVehiclesIsCachedFor600Seconds() = runBlocking {
        // The first body carries an extra plate field, yet the test expects it to equal an
        // OwnedVehicle built from only the id, name and roles.
        server.answer("""[{"id":"v1","name":"Panda","roles":["TRIPS"],"plate":"AB123CD"}]""")
        server.answer("""[{"id":"v2","name":"500","roles":[]}]""")

        assertEquals(listOf(vehicle), useCases.allVehicles())
        assertEquals("/api/owned/vehicles?services=MY_CAR", server.nextPath())

        // One second short of 600 seconds after the first fetch, the cached list is still served
        // and the second queued answer stays unread.
        clock.current = Instant.parse("2024-03-01T10:09:59Z")
        assertEquals(listOf(vehicle), useCases.allVehicles())
        assertEquals(1, server.requestCount)

        // At exactly 600 seconds the entry counts as expired, so the second answer is fetched and
        // its single vehicle replaces the cached list.
        clock.current = Instant.parse("2024-03-01T10:10:00Z")
        assertEquals("500", useCases.allVehicles().single().name)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun vehicleIsStolenOnlyForTheStolenCode() = runBlocking {
        // Three answers for three calls: a success body, a 403 with the stolen code, and a 403
        // with another code. Only the middle one makes vehicleIsStolen return true.
        server.answer("""{"notices":[]}""")
        server.answer("""{"internalCode":"VEHICLE_STOLEN"}""", 403)
        server.answer("""{"internalCode":"VEHICLE_OFFLINE"}""", 403)

        assertFalse(useCases.vehicleIsStolen(vehicle))
        assertEquals("/api/owned/vehicles/v1/status", server.nextPath())
        assertTrue(useCases.vehicleIsStolen(vehicle))
        assertFalse(useCases.vehicleIsStolen(vehicle))
    }

    @Test
    fun failuresOtherThanAnHttpStatusAreClientExceptions() = runBlocking {
        server.answer("not json", 500)
        server.answer("not json")

        // A 500 whose body is not JSON still becomes an HttpException carrying the status, and its
        // internalCode is null because no code could be read.
        val error = runCatching { useCases.allVehicles() }.exceptionOrNull() as HttpException
        assertEquals(500, error.statusCode)
        assertNull(error.internalCode)
        // A 200 whose body cannot be parsed must surface as an APIClientException, but not as an
        // HttpException.
        try {
            useCases.allVehicles()
            fail()
        } catch (e: APIClientException) {
            assertFalse(e is HttpException)
        }
    }

    @Test
    fun lruCacheDropsTheLeastRecentlyUsedEntry() {
        val cache = LRUCache<String, Int>(2)
        cache.put("a", 1)
        cache.put("b", 2)
        // Reading "a" makes it the most recently used entry, so adding "c" to the full two-entry
        // cache evicts "b" instead.
        cache.get("a")
        cache.put("c", 3)

        assertEquals(1, cache.get("a"))
        assertNull(cache.get("b"))
        assertEquals(3, cache.get("c"))
    }
}
