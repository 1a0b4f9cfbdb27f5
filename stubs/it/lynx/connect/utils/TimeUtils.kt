// Stand-in for the maker's connect library (it.lynx.connect), which no registry serves.
package it.lynx.connect.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object TimeUtils {
    /** The time between [from] and [to], as "1 h 05 min" or "45 min". */
    fun calculateRemainingTime(context: Context, from: Date?, to: Date): String {
        val minutes = abs(to.time - (from ?: to).time) / 60_000
        return if (minutes >= 60) "%d h %02d min".format(minutes / 60, minutes % 60) else "$minutes min"
    }

    /** [date] in [pattern], in UTC when [utc] is true, else in the device's zone; null if the pattern is invalid. */
    fun dateToString(date: Date, pattern: String, utc: Boolean): String? = try {
        SimpleDateFormat(pattern, Locale.US).apply { if (utc) timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    } catch (e: IllegalArgumentException) {
        null
    }
}
