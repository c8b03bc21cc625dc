package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses a server time string such as "2030-12-31 23:59:59" (local time) into epoch milliseconds.
 * A null or unparsable string gives 0.
 */
fun String?.toTm(): Long {
    if (this.isNullOrBlank()) return 0L
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this.trim())?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}
