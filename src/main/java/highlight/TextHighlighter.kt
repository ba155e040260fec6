package highlight

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Sets a text on a view with typeface styles (android.graphics.Typeface's NORMAL, BOLD...) on
 * ranges of it: of(view, text).styleRange(BOLD, 0, 3).apply().
 */
class TextHighlighter private constructor(private val view: TextView, text: String) {

    private val spannable = SpannableString(text)

    /**
     * Styles the characters from [start] up to [end]; the range is cut to the text.
     */
    fun styleRange(style: Int, start: Int, end: Int): TextHighlighter {
        val from = start.coerceIn(0, spannable.length)
        val to = end.coerceIn(from, spannable.length)
        spannable.setSpan(StyleSpan(style), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun apply() {
        view.text = spannable
    }

    companion object {
        @JvmStatic
        fun of(view: TextView, text: String): TextHighlighter = TextHighlighter(view, text)
    }
}
