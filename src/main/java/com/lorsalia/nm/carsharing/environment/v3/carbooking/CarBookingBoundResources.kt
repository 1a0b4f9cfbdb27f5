/*
 * Two network-bound resources over the bookings table: one lists bookings by state, the other
 * deletes a single booking. Both take the DAO from the application's repository component and
 * reach the backend through the repository's remoteSource. The listing hands the fetched list to
 * saveCallResult for storage. The deletion removes the row itself inside createCall and stores
 * nothing afterwards.
 */
package com.lorsalia.nm.carsharing.environment.v3.carbooking

import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.environment.NetworkBoundResource
import retrofit2.Response

/** The bookings in the given states: the stored ones, then the backend's, which replace them. */
class CarBookingsBoundResource(
    private val repository: CarBookingRepository,
    private val states: List<BookingState>,
    application: LorsaLiaApplication
) : NetworkBoundResource<List<CarBookingOutput>>(application) {
    private val bookingDao = application.repositoryComponent.database.bookingDao()

    override fun loadFromDb() = bookingDao.getByStates(states)

    /**
     * Returns true whatever is stored, so every load asks the backend even when bookings for these
     * states are already cached.
     */
    override fun shouldFetch(data: List<CarBookingOutput>?) = true

    override suspend fun createCall() = repository.remoteSource.bookingsRequest(states)

    override fun saveCallResult(item: List<CarBookingOutput>) = bookingDao.insertAll(item)
}

/** Deletes a booking on the backend, then from the database. */
class DeleteBookingBoundResource(
    private val repository: CarBookingRepository,
    private val bookingId: Long,
    application: LorsaLiaApplication
) : NetworkBoundResource<Void>(application) {
    private val bookingDao = application.repositoryComponent.database.bookingDao()

    /**
     * A deletion has no local value to show, so the database side yields nothing.
     */
    override fun loadFromDb(): Void? = null

    override fun shouldFetch(data: Void?) = true

    /**
     * The row is deleted only after a 2xx response. A failed response leaves the local booking in
     * place, and a thrown network error skips the deletion too.
     */
    override suspend fun createCall(): Response<Void> =
        repository.remoteSource.deleteBooking(bookingId).also { if (it.isSuccessful) bookingDao.deleteByID(bookingId) }

    override fun saveCallResult(item: Void) {
        // createCall has already removed the row.
    }
}
