// Stand-in for the maker's connect library (it.lynx.connect), which no registry serves.
package it.lynx.connect.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /** [date] in [pattern], in UTC when [utc] is true, else in the device's zone; null if the pattern is invalid. */
    fun dateToString(date: Date, pattern: String, utc: Boolean): String? = try {
        SimpleDateFormat(pattern, Locale.US).apply { if (utc) timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    } catch (e: IllegalArgumentException) {
        null
    }
}
