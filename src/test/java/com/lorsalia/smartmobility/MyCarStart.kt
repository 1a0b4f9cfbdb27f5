package com.lorsalia.smartmobility

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorsalia.backend.MyCarBackendStandIn
import com.lorsalia.smartmobility.ui.MyCarActivity
import com.lorsalia.smartmobility.ui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the MyCar program under Robolectric against the backend stand-in (README: "Start"),
 * writes a screenshot of the first screen to target/mycar-start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyCarStart {
    @Test
    fun start() {
        val dataFile = File(System.getProperty("mycar.data", "stubs/backend/mycar-data.json"))
        val backend = MyCarBackendStandIn(dataFile, RuntimeEnvironment.getApplication().getString(R.string.backend_base_url))
        backend.start()
        try {
            val activity = Robolectric.buildActivity(MyCarActivity::class.java).setup().get()
            val root = activity.window.decorView
            val end = System.currentTimeMillis() + 10_000
            while (activity.findViewById<View>(R.id.shimmer)?.isShown != false && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/mycar-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("MyCar shows:")
            printTexts(root)
        } finally {
            backend.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
