/*
 * Launches an activity under Robolectric with native graphics and waits until its screen looks
 * ready. It then saves a PNG of the window and prints the visible texts. StartApp starts
 * BackendStandIn while the application is being created, and start stops it afterwards whether the
 * run passes or fails.
 */
package com.lorsalia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorsalia.backend.BackendStandIn
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.R
import com.lorsalia.nm.carsharing.views.home.HomeActivity
import com.lorsalia.smartmobility.ui.MyCarActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app, with the backend stand-in started before it on the base-URL setting. */
class StartApp : LorsaLiaApplication() {
    lateinit var backend: BackendStandIn

    override fun onCreate() {
        val dataFile = File(System.getProperty("backend.data", "stubs/backend/backend-data.json"))
        // The backend starts before super.onCreate, so it is already listening on the configured
        // base URL when the app initializes. The backend.data system property can point it at
        // another data file.
        backend = BackendStandIn(dataFile, getString(R.string.backend_base_url)).apply { start() }
        super.onCreate()
    }
}

/**
 * Starts a program under Robolectric against the backend stand-in (README: "Start"), writes a
 * screenshot of its first screen to target/NAME-start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp::class)
class ProgramStart {
    @Test
    fun mycar() = start(MyCarActivity::class.java, "mycar") { it.findViewById<View>(R.id.shimmer)?.isShown == false }

    @Test
    fun carsharing() = start(HomeActivity::class.java, "carsharing") { it.findViewById<ViewGroup>(R.id.map)!!.childCount > 0 }

    private fun start(activityClass: Class<out Activity>, name: String, shown: (Activity) -> Boolean) {
        val app = RuntimeEnvironment.getApplication() as StartApp
        try {
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            val end = System.currentTimeMillis() + 10_000
            // Idles the main looper every 20 milliseconds for at most 10 seconds; after that it
            // goes on and captures whatever is shown.
            while (!shown(activity) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Half a second more of looper time lets posted work finish before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The target directory must already exist, since outputStream does not create parent
            // directories.
            File("target/$name-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("$name shows:")
            printTexts(root)
        } finally {
            app.backend.stop()
        }
    }

    private fun printTexts(view: View) {
        // Hidden views print nothing, and neither does anything below them.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
