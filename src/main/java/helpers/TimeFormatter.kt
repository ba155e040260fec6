package helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns times into the text forms events and profiles carry, and dates back into millis. The
 * formats use the device time zone.
 */
object TimeFormatter {

    private const val TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val ZONED_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * The moment with its zone offset, e.g. "2024-05-01T13:45:00+0200". Formatting loads the time
     * zone data, so calling this early surfaces a broken zone database at a known place.
     */
    @JvmStatic
    fun formatZoned(timeMillis: Long): String = format(ZONED_PATTERN, timeMillis)

    /**
     * Local date and time, e.g. "2024-05-01 13:45:00".
     */
    @JvmStatic
    fun formatTimestamp(timeMillis: Long): String = format(TIMESTAMP_PATTERN, timeMillis)

    /**
     * Millis of the start of a "yyyy-MM-dd" date; -1 for a missing or unreadable date.
     */
    @JvmStatic
    fun parseDateMillis(date: String?): Long {
        if (date.isNullOrEmpty()) {
            return -1L
        }
        return try {
            SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date)?.time ?: -1L
        } catch (e: ParseException) {
            -1L
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so each call makes its own.
     */
    private fun format(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.US).format(timeMillis)
}
