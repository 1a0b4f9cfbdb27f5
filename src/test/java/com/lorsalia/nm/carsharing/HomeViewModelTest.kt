/*
 * Tests HomeViewModel against the mock backend and the database. Each test builds the view model
 * from the component, records its LiveData with values, starts an action and waits for the
 * expected emission. The helpers parse rental and booking fixtures for vehicle 5, with a chosen
 * fuel and Bluetooth flags. storeToken inserts a Bluetooth token for the pick-up flows to find.
 * settings() runs before homeViewModelWithSettings, so the new view model reads the stored policy
 * that decides the recharge path.
 */
package com.lorsalia.nm.carsharing

import com.lorsalia.nm.carsharing.beans.BLETokenType
import com.lorsalia.nm.carsharing.beans.BluetoothToken
import com.lorsalia.nm.carsharing.beans.BluetoothTokenBeanOutput
import com.lorsalia.nm.carsharing.beans.v3.CarBookingData
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ChargingSessionOutput
import com.lorsalia.nm.carsharing.beans.v3.RentalBookingData
import com.lorsalia.nm.carsharing.beans.BookingRentalArguments
import com.lorsalia.nm.carsharing.views.home.HomeViewModel.ActiveState
import com.lorsalia.nm.carsharing.views.home.HomeViewModel.SuitabilityState
import it.lynx.networking.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class HomeViewModelTest : CarsharingTest() {
    private fun rentalData(rentalId: Long, fuel: String = "PETROL") =
        parse<RentalBookingData>("""{"car":${rental(rentalId)},"vehicle":${vehicle(5, fuel)}}""")

    private fun bookingData(fuel: String = "PETROL", bluetooth: Boolean = false, openedViaBT: Boolean = false, closedViaBT: Boolean = false) =
        parse<CarBookingData>("""{"car":${booking(7, 5, openedViaBT = openedViaBT, closedViaBT = closedViaBT)},"vehicle":${vehicle(5, fuel, bluetooth)}}""")

    /**
     * The token is stored under the same id as the rental or booking it should be found for.
     */
    private fun storeToken(id: Long) = BluetoothToken(id, BluetoothTokenBeanOutput("token-$id"), BLETokenType.BOOKING)
        .also { io { component.database.bluetoothTokenDao().insertToken(it) } }

    @Test
    fun activeStatePrefersRentalThenBookingInProgressThenAvailableOnes() {
        val viewModel = homeViewModel()
        val states = values(viewModel.activeState)
        values(viewModel.state())
        val rental = """{"car":${rental(3)}}"""
        val booking = """{"car":${booking(7)}}"""
        // Each body drops the highest-priority field of the one before. The emitted states
        // therefore show the order: rental in progress, booking in progress, available rental,
        // available booking, and Empty when nothing is set.
        for (activities in listOf(
            """{"rental":$rental,"booking":$booking,"availableRental":$rental,"availableBooking":$booking}""",
            """{"booking":$booking,"availableRental":$rental,"availableBooking":$booking}""",
            """{"availableRental":$rental,"availableBooking":$booking}""",
            """{"availableBooking":$booking}""",
            "{}"
        )) {
            answer("GET /api/v3/account/activities", activities)
            // Counting the states before the call lets the wait spot the one new emission this
            // body causes.
            val count = states.size
            viewModel.getCurrentActivities()
            waitUntil { states.size > count }
        }
        assertEquals(
            listOf(ActiveState.RentalInProgress::class, ActiveState.BookingInProgress::class, ActiveState.RentalAvailable::class,
                ActiveState.BookingAvailable::class, ActiveState.Empty::class),
            states.map { it::class }
        )
        assertEquals(3L, (states[0] as ActiveState.RentalInProgress).rental.car.rentalId)
    }

    @Test
    fun suitabilityAtStartAsksToCompleteTheAccountOrShowsTheUserDisabled() {
        // A fresh view model is built for each body because no explicit call is made: the test
        // expects the suitability request to run when the view model is created.
        for ((body, expected) in listOf(
            """{"suitable":false}""" to SuitabilityState.CompleteAccount,
            """{"suitable":true,"userState":"DISABLED"}""" to SuitabilityState.UserDisabled,
        )) {
            answer("GET /api/v3/account/suitability", body)
            val states = values(homeViewModel().suitabilityState)
            waitUntil { states.last() == expected }
        }
        answer("GET /api/v3/account/suitability", "{}", 500)
        requests.clear()
        val states = values(homeViewModel().suitabilityState)
        // Once the request has been seen, the sleep and idle give any late emission time to
        // arrive, so the single AllOk value shows that a failed check emits nothing more.
        waitUntil { requests.any { it.contains("suitability") } }
        Thread.sleep(100)
        idle()
        assertEquals(listOf(SuitabilityState.AllOk), states)
    }

    @Test
    fun pickUpRentalGoesOnWithTheStoredTokenOrAsksForChargePoints() {
        settings(policy = "REQUIRED")
        val token = storeToken(3)
        val viewModel = homeViewModelWithSettings()
        val pickUps = values(viewModel.pickUpRental)
        // For a petrol rental with a stored token under the rental id, the pick-up arguments carry
        // that token and the rental id.
        viewModel.pickUpRental(rentalData(3))
        waitUntil { pickUps.last() != null }
        assertEquals(token, pickUps.last()!!.bluetoothToken)
        assertEquals(3L, pickUps.last()!!.rentalId)

        answer("GET /api/v3/charge-points", "[${chargePoint("AVAILABLE", "C1")}]")
        val recharge = values(viewModel.rechargeActivity)
        values(viewModel.chargePoints)
        // The same rental with an electric vehicle under the REQUIRED policy ends in a recharge
        // activity once the charge points are loaded.
        viewModel.pickUpRental(rentalData(3, "ELECTRICITY"))
        waitUntil { recharge.last() != null }

        settings(policy = "OPTIONAL")
        val other = homeViewModelWithSettings()
        val alerts = values(other.chargePointsAlert)
        // Under OPTIONAL, an electric pick-up emits the alert value asserted below.
        other.pickUpRental(rentalData(3, "ELECTRICITY"))
        waitUntil { alerts.last() == 141 }
    }

    @Test
    fun createDropOffArgsCallsBackWithTheDropOffInput() {
        val arguments = mutableListOf<BookingRentalArguments>()
        // The callback receives arguments whose drop-off request takes its plate and QR code from
        // vehicle 5.
        homeViewModel().createDropOffArgs(rentalData(3)) { arguments.add(it) }
        waitUntil { arguments.isNotEmpty() }
        assertEquals(142, arguments.single().chargingSessionRequestCode)
        assertEquals("AB5", arguments.single().dropOffRequest!!.plate)
        assertEquals("QR5", arguments.single().dropOffRequest!!.qrCode)
    }

    @Test
    fun pickUpBookingRefusesAVehicleOpenedOfflineAndCarriesTheBookingsToken() {
        settings(bluetooth = true)
        val viewModel = homeViewModelWithSettings()
        val errors = values(viewModel.error)
        val pickUps = values(viewModel.pickUpBooking)
        // With Bluetooth enabled, a booking already opened via Bluetooth and no network, the
        // pick-up is refused with the already-opened error.
        viewModel.pickUpBooking(bookingData(openedViaBT = true), isNetworkAvailable = false)
        waitUntil { errors.last() != null }
        assertEquals(R.string.errore_veicolo_gia_aperto_ble, errors.last())

        val token = storeToken(7)
        viewModel.pickUpBooking(bookingData(bluetooth = true, openedViaBT = true), isNetworkAvailable = true)
        waitUntil { pickUps.last() != null }
        // The list holds only the initial null and then one value, so the refused attempt above
        // emitted nothing on pickUpBooking.
        assertEquals(listOf(null, pickUps.last()), pickUps)
        assertEquals(token, pickUps.last()!!.bluetoothToken)
        assertEquals("AB5", pickUps.last()!!.pickUpRequest!!.plate)
    }

    @Test
    fun dropOffBookingChecksTheVehicleThenTheRechargeOptions() {
        settings(policy = "REQUIRED")
        val viewModel = homeViewModelWithSettings()
        val errors = values(viewModel.error)
        // Offline, a booking already closed via Bluetooth is refused with the already-closed
        // error.
        viewModel.dropOffBooking(bookingData(closedViaBT = true), isNetworkAvailable = false)
        waitUntil { errors.last() == R.string.errore_veicolo_gia_chiuso_ble }

        answer("GET /api/v3/charge-points", "[${chargePoint("AVAILABLE", "C1")}]")
        val recharge = values(viewModel.rechargeActivity)
        values(viewModel.chargePoints)
        viewModel.dropOffBooking(bookingData("ELECTRICITY"), isNetworkAvailable = true)
        waitUntil { recharge.last() != null }

        val dropOffs = values(viewModel.dropOffBooking)
        // A petrol booking needs no recharge, so dropOffBooking is emitted straight away with
        // booking id 7.
        viewModel.dropOffBooking(bookingData(), isNetworkAvailable = true)
        waitUntil { dropOffs.last() != null }
        assertEquals(7L, dropOffs.last()!!.bookingId)

        settings(policy = "REQUEST_REASON")
        val asking = homeViewModelWithSettings()
        val notPlugged = values(asking.notPluggedActivity)
        val alerts = values(asking.chargePointsAlert)
        // Under REQUEST_REASON, an electric drop-off first emits the alert value asserted below.
        // checkIfRequiresMotivation then emits notPluggedActivity.
        asking.dropOffBooking(bookingData("ELECTRICITY"), isNetworkAvailable = true)
        waitUntil { alerts.last() == 144 }
        asking.checkIfRequiresMotivation()
        waitUntil { notPlugged.last() == 14 }
    }

    @Test
    fun loadChargePointsNeedsAnAvailableStation() {
        val viewModel = homeViewModel()
        val recharge = values(viewModel.rechargeActivity)
        val errors = values(viewModel.errorCharging)
        values(viewModel.chargePoints)
        // With one occupied and one available station, the recharge activity receives the whole
        // list of two, not only the available one.
        answer("GET /api/v3/charge-points", "[${chargePoint("OCCUPIED", "C1")},${chargePoint("AVAILABLE", "C2")}]")
        viewModel.loadChargePoints()
        waitUntil { recharge.last() != null }
        assertEquals(2, recharge.last()!!.chargePointsList!!.size)

        // With only occupied stations, or none at all, errorCharging turns true.
        // doneWithErrorCharging resets it first, so each pass waits for a new true value.
        for (points in listOf("[${chargePoint("OCCUPIED", "C1")}]", "[]")) {
            answer("GET /api/v3/charge-points", points)
            viewModel.doneWithErrorCharging()
            idle()
            viewModel.loadChargePoints()
            waitUntil { errors.last() }
        }
    }

    @Test
    fun chargingStationsAreFoundByTheirConnector() {
        val points = listOf(parse<ChargePointsOutput>(chargePoint("AVAILABLE", "C1")), parse(chargePoint("AVAILABLE", "C2", "C3")))
        val viewModel = homeViewModel()
        // The session's connector C3 is found in the second station's connector list, so that
        // station is the one selected.
        val bean = viewModel.createChargingSessionBean(parse<ChargingSessionOutput>("""{"sessionId":9,"connectorCode":"C3"}"""), points)
        assertSame(points[1], bean.chargingStationSelected!!.chargingStationSelected)
        assertEquals(9, bean.sessionId)

        viewModel.connectorCodeSelected = "C1"
        viewModel.setChargingStationSelected(points)
        assertSame(points[0], viewModel.chargingStationSelected!!.chargingStationSelected)
        // An unknown connector still leaves a wrapper object, but its station is null.
        viewModel.connectorCodeSelected = "C9"
        viewModel.setChargingStationSelected(points)
        assertNull(viewModel.chargingStationSelected!!.chargingStationSelected)
    }
}
