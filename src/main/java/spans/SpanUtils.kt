package spans

import android.text.Spannable

/**
 * Span helpers for texts built piece by piece.
 */
object SpanUtils {

    /**
     * Sets every span over start until end of the text, all with the same flags.
     */
    @JvmStatic
    fun applySpan(text: Spannable, start: Int, end: Int, flags: Int, vararg spans: Any) {
        for (span in spans) {
            text.setSpan(span, start, end, flags)
        }
    }
}
