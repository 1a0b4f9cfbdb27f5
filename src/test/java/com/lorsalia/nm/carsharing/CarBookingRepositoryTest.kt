/*
 * Exercises CarBookingRepository through the app component, with the mock backend answering by
 * method and path and a real database behind the DAOs. Each repository call returns LiveData of
 * Result. finalValues records every emission until a non-loading one arrives. This lets the tests
 * check the first emission from the cache, the final network outcome, the stored rows and the
 * exact sequence of requests.
 */
package com.lorsalia.nm.carsharing

import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput
import it.lynx.networking.Result
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CarBookingRepositoryTest : CarsharingTest() {
    private val repository get() = component.carBookingRepository
    private val bookingDao get() = component.database.bookingDao()

    /**
     * Observation starts before the wait, so a LOADING emission that arrives first is captured as
     * well.
     */
    private fun <T> finalValues(data: androidx.lifecycle.LiveData<Result<T>>) =
        values(data).also { list -> waitUntil { list.any { it.status != Result.Status.LOADING } } }

    @Test
    fun getBookingByIdEmitsTheCachedRowThenTheNetworkCopy() {
        // Seeds the cached booking and the departure lot on the IO dispatcher, so the first
        // emission can come from the database before any network answer.
        io {
            bookingDao.insertAll(listOf(parse<CarBookingOutput>(booking(7, 5, 3, openedViaBT = true))))
            component.database.parkingLotDao().insert(ParkingLotOutput("1", "Milano"))
        }
        answer("GET /api/v3/bookings/7", booking(7, 5, 3))
        answer("GET /api/v3/parking-lots/2", """{"id":"2","city":"Torino"}""")
        answer("GET /api/v3/vehicles/5", vehicle(5, bluetooth = true))
        answer("POST /api/v3/bluetooth-tokens", """{"token":"t7"}""")
        answer("GET /api/v3/bookings/7/rental", rental(3))

        // Booking 7 with rental 3 triggers the whole chain of requests (booking, destination lot,
        // vehicle, Bluetooth token, rental) in the order asserted below.
        val results = finalValues(repository.getBookingById(7, 3))
        assertEquals(Result.Status.LOADING, results.first().status)
        assertEquals(7L, results.first().data!!.bookingId)
        // The cached row has no destination lot; only the network pass adds it.
        assertNull(results.first().data!!.parkingLotDestination)
        val bean = results.last().data!!
        assertEquals(Result.Status.SUCCESS, results.last().status)
        assertEquals(listOf("Milano", "Torino"), listOf(bean.parkingLotDeparture!!.city, bean.parkingLotDestination!!.city))
        assertEquals(listOf("AB5", "Panda 5", 3L), listOf(bean.plate, bean.name, bean.rental!!.rentalId))
        // The network booking has openedViaBT false, yet the result keeps the true flag from the
        // stored row.
        assertTrue(bean.vehicleOpenedViaBT && bean.plateAssigned)
        assertEquals("t7", io { component.database.bluetoothTokenDao().getTokenByID(7) }!!.token.token)
        // The network result is written back, so the stored row now carries the vehicle's plate.
        assertEquals("AB5", io { bookingDao.getByID(7) }!!.plate)
        assertEquals(
            listOf("GET /api/v3/bookings/7", "GET /api/v3/parking-lots/2", "GET /api/v3/vehicles/5", "POST /api/v3/bluetooth-tokens", "GET /api/v3/bookings/7/rental"),
            requests
        )

        requests.clear()
        // A rental id of 0 leaves only the booking and vehicle requests, with no lot, token or
        // rental calls.
        finalValues(repository.getBookingById(7, 0))
        assertEquals(listOf("GET /api/v3/bookings/7", "GET /api/v3/vehicles/5"), requests)

        // A 500 answer yields an ERROR result whose code is the HTTP status.
        answer("GET /api/v3/bookings/8", """{"message":"gone"}""", 500)
        val failed = finalValues(repository.getBookingById(8, null)).last()
        assertEquals(Result.Status.ERROR, failed.status)
        assertEquals(500, failed.code)

        // Writing to the shared map directly lets the response drop the connection. That failure
        // yields the connection-error string as the message.
        CarsharingTestApp.answers["GET /api/v3/bookings/8"] = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        assertEquals(app.getString(R.string.errore_connessione), finalValues(repository.getBookingById(8, null)).last().message)
    }

    @Test
    fun bookingsAreListedAndDeletedThroughTheServiceAndTheDatabase() {
        answer("GET /api/v3/bookings", "[${booking(9)}]")
        val listed = finalValues(repository.getBookings(arrayListOf(BookingState.CONFIRMED))).last()
        assertEquals(listOf(9L), listed.data!!.map { it.bookingId })
        // The state filter travels in the query string, which the dispatcher appends to the
        // recorded entry.
        assertEquals("GET /api/v3/bookings states=CONFIRMED", requests.single())
        assertEquals(listOf(9L), io { bookingDao.getAllCarData() }.map { it.car.bookingId })

        // A 204 with an empty body counts as success, and the booking's row is removed from the
        // database.
        answer("DELETE /api/v3/bookings/9", "", 204)
        assertEquals(Result.Status.SUCCESS, finalValues(repository.deleteBookingById(9)).last().status)
        assertEquals(emptyList<Any>(), io { bookingDao.getAllCarData() })
    }
}
