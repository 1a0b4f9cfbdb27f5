// Stand-in for the maker's connect library (it.lynx.connect), which no registry serves.
package it.lynx.connect.extensions

import android.os.SystemClock
import android.view.View

/** A click listener that ignores the clicks that follow one within half a second. */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 500) {
            lastClick = now
            action(it)
        }
    }
}
