/*
 * Shared harness for the Robolectric tests. The test application points the backend at one
 * MockWebServer, whose dispatcher answers from a map keyed by "METHOD /path" and returns 404 for
 * any key it lacks. CarsharingTest gives each test helpers to fill that map, drain the main looper
 * while waiting, record LiveData values and build JSON fixtures. The map and the request log are
 * static and shared by all tests, so clearBackend empties both before each test, once the app's
 * startup job has finished.
 */
package com.lorsalia.nm.carsharing

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.lorsalia.nm.carsharing.di.RepositoryComponent
import com.lorsalia.nm.carsharing.views.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/** The app, started against a MockWebServer that answers "METHOD /path" with the JSON a test gives it. */
class CarsharingTestApp : LorsaLiaApplication() {
    /**
     * Every API call of the app goes to the single shared server, and so to the dispatcher below.
     */
    override fun backendBaseUrl() = backend.url("/api/")

    companion object {
        // Synchronized because the dispatcher runs on the server's threads while tests read and
        // write from the test thread.
        val answers: MutableMap<String, MockResponse> = Collections.synchronizedMap(mutableMapOf())
        val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val backend = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The key leaves out the query, so requests that differ only in their
                    // parameters get the same answer. The query appears only in the logged entry.
                    val key = "${request.method} ${request.requestUrl!!.encodedPath}"
                    // trim drops the trailing space when there is no query, which gives entries
                    // such as "GET /api/v3/bookings/7".
                    requests.add("$key ${request.requestUrl!!.query.orEmpty()}".trim())
                    return answers[key] ?: MockResponse().setResponseCode(404)
                }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CarsharingTestApp::class)
abstract class CarsharingTest {
    protected val app get() = RuntimeEnvironment.getApplication() as LorsaLiaApplication
    protected val component: RepositoryComponent get() = app.repositoryComponent
    protected val requests = CarsharingTestApp.requests

    @Before
    fun clearBackend() {
        // Waiting for startup first keeps requests made during start-up from reaching the log
        // after it has been cleared.
        runBlocking { app.startup.join() }
        CarsharingTestApp.answers.clear()
        requests.clear()
    }

    /**
     * A later call with the same key replaces the earlier answer.
     */
    protected fun answer(key: String, body: String, code: Int = 200) {
        CarsharingTestApp.answers[key] = MockResponse().setResponseCode(code).setBody(body)
    }

    /** Stores these settings as the backend's, through the start-up load. */
    protected fun settings(bluetooth: Boolean = false, carsharingUsage: Boolean = true, policy: String? = null) {
        // A null policy is written as a JSON null rather than a quoted string.
        answer("GET /api/v3/environment/settings", """{"general":{"bluetoothEnabled":$bluetooth},
            "chargePoints":{"carsharingUsage":$carsharingUsage},"actions":{"dropoff":{"pluggedInPolicy":${policy?.let { "\"$it\"" }}}}}""")
        // Reruns the start-up load, so the settings are stored in the database before the test
        // goes on.
        io { runBlocking { component.loadStartupData() } }
    }

    protected fun homeViewModel(): HomeViewModel = component.viewModelFactory.create(HomeViewModel::class.java)

    /** A HomeViewModel that has read the stored settings. */
    protected fun homeViewModelWithSettings() = homeViewModel().apply {
        getEnvironmentSettingsFromDb()
        waitUntil { environmentSettings().value != null }
    }

    protected fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls the condition and fails after five seconds. Each pass drains the main looper so that
     * posted LiveData updates and callbacks run, then sleeps 5 ms so background work can progress.
     */
    protected fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(5)
        }
    }

    /** Every value [data] takes from now on. */
    protected fun <T> values(data: LiveData<T>): List<T> = mutableListOf<T>().also { list -> data.observeForever { list.add(it) } }

    /**
     * The date pattern accepts an offset such as Z or +01:00, which matches the fixture
     * timestamps.
     */
    protected inline fun <reified T> parse(json: String): T =
        GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create().fromJson(json, T::class.java)

    /**
     * The id is reused in the name, plate and QR code, giving values such as plate "AB5" and QR
     * code "QR5" for id 5, which the tests assert on.
     */
    protected fun vehicle(id: Long, fuel: String = "PETROL", bluetooth: Boolean = false) =
        """{"vehicleId":$id,"name":"Panda $id","model":"Panda","plate":"AB$id","qrCode":"QR$id","fuelSupply":"$fuel","chargingState":"UNPLUGGED","bluetoothEnabled":$bluetooth}"""

    /**
     * A null vehicleId or rentalId is written as JSON null.
     */
    protected fun booking(id: Long, vehicleId: Long? = null, rentalId: Long? = null, openedViaBT: Boolean = false, closedViaBT: Boolean = false) =
        """{"bookingId":$id,"startDate":"2026-12-20T08:00:00Z","endDate":"2026-12-20T18:00:00Z","departureParkingLotId":1,"destinationParkingLotId":2,
            "state":"CONFIRMED","rentalId":$rentalId,"assignedVehicleId":$vehicleId,"vehicleOpenedViaBT":$openedViaBT,"vehicleClosedViaBT":$closedViaBT}"""

    protected fun rental(id: Long, state: String = "OPEN") = """{"rentalId":$id,"rentalState":"$state","pickupDate":"2026-12-16T08:00:00Z"}"""

    /**
     * Each connector code becomes its own connector object inside the connectors array.
     */
    protected fun chargePoint(status: String, vararg connectors: String) =
        """{"chargeBoxStatus":"$status","locationLatitude":45.46,"locationLongitude":9.19,"connectors":[${connectors.joinToString(",") { "{\"connectorCode\":\"$it\"}" }}]}"""
}
