package co.`milavia`.utils.android

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.util.Linkify
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Text helpers for what the screens show: capitalising a title, reading HTML markup, and making
 * the web links of a text clickable.
 */
object StringUtils {

    /**
     * [text] with its first letter in upper case, e.g. "shuffle" becomes "Shuffle".
     */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * [html] read as HTML markup, into styled text.
     */
    @JvmStatic
    fun buildHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * [text] with its web addresses turned into links.
     */
    @JvmStatic
    fun toSpannable(text: String): Spannable = SpannableString(text).also {
        Linkify.addLinks(it, Linkify.WEB_URLS)
    }
}
