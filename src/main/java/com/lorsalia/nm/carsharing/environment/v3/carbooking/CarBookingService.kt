/*
 * Declares the backend calls for bookings, parking lots, vehicles, rentals and Bluetooth tokens as
 * suspend functions returning a Retrofit Response. A non-2xx reply therefore arrives as a Response
 * with isSuccessful false instead of an exception, while transport failures still throw. Paths are
 * relative to the client's base URL.
 */
package com.lorsalia.nm.carsharing.environment.v3.carbooking

import com.lorsalia.nm.carsharing.beans.BluetoothTokenBeanOutput
import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput
import com.lorsalia.nm.carsharing.beans.v3.VehicleOutput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from declaring wildcard types such as List<? extends T> in the Java signatures that
 * Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface CarBookingService {
    /**
     * Retrofit sends one states parameter per list element, so two states give states=X&states=Y;
     * an empty list sends no states parameter.
     */
    @GET("v3/bookings")
    suspend fun bookingsRequest(@Query("states") states: List<BookingState>): Response<List<CarBookingOutput>>

    @GET("v3/bookings/{bookingId}")
    suspend fun bookingRequest(@Path("bookingId") bookingId: Long): Response<CarBookingOutput>

    @DELETE("v3/bookings/{bookingId}")
    suspend fun deleteBooking(@Path("bookingId") bookingId: Long): Response<Void>

    @GET("v3/parking-lots/{id}")
    suspend fun parkingLotRequest(@Path("id") id: String): Response<ParkingLotOutput>

    /**
     * Same endpoint and argument as parkingLotRequest; only the method name differs.
     */
    @GET("v3/parking-lots/{id}")
    suspend fun parkingLotDestinationRequest(@Path("id") id: String): Response<ParkingLotOutput>

    @GET("v3/vehicles/{vehicleId}")
    suspend fun vehicleRequest(@Path("vehicleId") vehicleId: Long): Response<VehicleOutput>

    /**
     * The booking id travels in the request body, not in the path.
     */
    @POST("v3/bluetooth-tokens")
    suspend fun bluetoothTokenRequest(@Body request: BookingRequestBean): Response<BluetoothTokenBeanOutput>

    @GET("v3/bookings/{bookingId}/rental")
    suspend fun rentalRequest(@Path("bookingId") bookingId: Long): Response<OnDemandCarRentalOutput>
}

data class BookingRequestBean(val bookingId: Long)
