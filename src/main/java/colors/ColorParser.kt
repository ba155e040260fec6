package colors

import android.graphics.Color

/**
 * Reads the colours the server sends as strings: "#RRGGBB" or "#AARRGGBB", the "#" optional.
 */
object ColorParser {

    /**
     * The colour, or null when the string is missing or no colour.
     */
    @JvmStatic
    fun parse(color: String?): Int? {
        if (color.isNullOrBlank()) {
            return null
        }
        val value = color.trim()
        return try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Like parse, with transparent for a missing or unreadable colour.
     */
    @JvmStatic
    fun parseColor(color: String?): Int = parse(color) ?: Color.TRANSPARENT
}
