/*
 * Base of the MyCar Robolectric tests. A MockWebServer dispatcher answers each request from a map
 * keyed by path, records the URL, and can be held at a latch. start builds a new component on the
 * server's URL, then the activity, and the helpers run the paused main looper so views, clicks and
 * navigation settle. Answers are read when a request arrives, so a test can replace one between
 * steps.
 */
package com.lorsalia.smartmobility

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.smartmobility.di.SmartMobilityUIComponent
import com.lorsalia.smartmobility.di.smartMobilityComponent
import com.lorsalia.smartmobility.ui.MyCarActivity
import com.lorsalia.smartmobility.ui.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import okhttp3.HttpUrl
import java.util.Collections
import java.util.concurrent.CountDownLatch
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MyCarActivity against a MockWebServer that answers each path with the JSON a test gives it. */
@RunWith(RobolectricTestRunner::class)
abstract class MyCarTest {
    protected val server = MockWebServer()
    /**
     * Keyed by encoded path with the "/api/" prefix; the query string is not part of the key, so
     * every window or page of one path gets the same answer.
     */
    private val answers = mutableMapOf<String, MockResponse>()

    /** While closed, the backend holds every answer back. */
    protected val gate = CountDownLatch(0).let { java.util.concurrent.atomic.AtomicReference(it) }
    protected lateinit var activity: MyCarActivity
    /**
     * Synchronized because the server thread adds while the test thread reads; URLs are added
     * after the gate opens, in the order they are answered.
     */
    protected val requested: MutableList<HttpUrl> = Collections.synchronizedList(mutableListOf())

    @Before
    fun startBackend() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                gate.get().await()
                requested.add(request.requestUrl!!)
                return answers[request.requestUrl!!.encodedPath] ?: MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun stopBackend() = server.shutdown()

    protected fun answer(path: String, body: String, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setBody(body).also { answers["/api/$path"] = it }

    /**
     * vehicle("v1", "Panda", "TRIPS") gives {"id":"v1","name":"Panda","roles":["TRIPS"]}; values
     * are inserted without escaping.
     */
    protected fun vehicle(id: String, name: String, vararg roles: String) =
        """{"id":"$id","name":"$name","roles":[${roles.joinToString(",") { "\"$it\"" }}]}"""

    protected fun launch(vararg vehicles: String) = answer("owned/vehicles", "[${vehicles.joinToString(",")}]").also { start() }

    /** Starts the program afresh: a new component (and so an empty cache) and the activity. */
    protected fun start() {
        smartMobilityComponent = SmartMobilityUIComponent(server.url("/api/"))
        activity = Robolectric.buildActivity(MyCarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun waitUntil(condition: () -> Boolean) {
        // Five seconds of wall time. Each round runs the due main-thread tasks and sleeps 5 ms so
        // server and background threads can progress, and the final idle runs what the change
        // posted.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected val navController: NavController get() = Navigation.findNavController(activity, R.id.mycarNavHost)

    protected fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    protected fun text(id: Int) = view<TextView>(id).text.toString()

    protected fun isShown(id: Int) = view<View>(id).isShown

    /** The texts of a list's rows once they are laid out. */
    protected fun rows(id: Int): List<View> {
        val list = view<RecyclerView>(id)
        // Measuring and laying out at a fixed 1080 by 4000 px makes the RecyclerView create its
        // rows without a window; only the rows that fit become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens a dashboard section for the selected vehicle, as a tap on its card does. */
    protected fun openSection(title: String) {
        // Checks for the list first, because view() would throw while the dashboard is not shown
        // yet.
        waitUntil { activity.findViewById<View>(R.id.sectionsList) != null && rows(R.id.sectionsList).isNotEmpty() }
        rows(R.id.sectionsList).first { it.findViewById<TextView>(R.id.sectionTitle)!!.text == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
