/*
 * Turns a DebugLog into display text: a millisecond timestamp, a one-letter priority code joined
 * to the tag, and the message. formatLog builds on formatTime and formatTag, and formatTag builds
 * on formatPriority. The lazily created shared instance holds the one date formatter.
 */
package mobi.garlavel.debugpanel.logs.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

class DebugLogFormats private constructor() {

    private val shortTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS", Locale.US)

    fun formatLog(log: DebugLog): String {
        return "${formatTime(log.timestamp)} ${formatTag(log.tag.orEmpty(), log.priority)}: ${log.message}"
    }

    /**
     * For tag "Net" and Log.WARN this gives "W/Net". An unmapped priority such as 0 uses the
     * fallback, giving "U/Net". A null tag passed through orEmpty gives "W/".
     */
    fun formatTag(tag: String, priority: Int, unknownPriorityFallback: String = "U"): String {
        return "${formatPriority(priority, unknownPriorityFallback)}/${tag}"
    }

    fun formatTime(timestamp: Long): String {
        return shortTimeFormat.format(Date(timestamp))
    }

    fun formatPriority(priority: Int, unknownPriorityFallback: String = "U"): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> unknownPriorityFallback
        }
    }

    companion object {

        val instance: DebugLogFormats by lazy { DebugLogFormats() }
    }
}
