/*
 * Turns the custom tags in privacy HTML into spans while Html.fromHtml builds the text. An opening
 * tag drops a zero-length marker object at the current end of the output. The matching closing tag
 * finds that marker, removes it, and covers the text written since then with a span built by
 * PrivacySpanFactory. All link tags share the Link marker and bullet has its own, so pairing
 * depends only on the marker class and its order, not on the tag name. Tags not matched here get
 * no span from this handler.
 */
package mobi.garlavel.privacy.common

import android.text.Editable
import android.text.Html
import android.text.Spanned
import javax.inject.Inject
import org.xml.sax.XMLReader

class CustomTagHandler @Inject constructor(
    private val spanFactory: PrivacySpanFactory
) : Html.TagHandler {

    /**
     * Closes a tagged range, bounded by the marker's start and the current end of the text.
     * Example: output "Read " (length 5) gets a marker at 5, and then "policy" is appended. On
     * close the range is 5 to 11, each function receives "policy", and its result is set over
     * 5..11. If nothing was written between the tags, the marker is still removed but no span is
     * added.
     */
    private fun <T> applySpanFunctions(
        editable: Editable,
        clazz: Class<T>,
        vararg functions: (String) -> Any
    ) {
        val span = findLastSpan(editable, clazz) ?: return
        val endIndex = editable.length
        val startIndex = editable.getSpanStart(span)
        // The marker is removed before the early return, so a leftover marker cannot be matched by
        // a later closing tag.
        editable.removeSpan(span)
        if (startIndex == endIndex) {
            return
        }
        functions.forEach {
            val spanData = it(editable.subSequence(startIndex, editable.length).toString())
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that Html appends later from being pulled into
            // the span.
            editable.setSpan(spanData, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Takes the last span of the class that getSpans returns over the whole text. It is null when
     * no opening tag left a marker, which makes the closing tag a no-op.
     */
    private fun <T> findLastSpan(spanned: Spanned, clazz: Class<T>): Any? {
        return spanned.getSpans(0, spanned.length, clazz).lastOrNull()
    }

    /**
     * SPAN_MARK_MARK keeps a zero-length span at its offset when text is inserted there, so the
     * start stays where the tag opened while content is appended after it.
     */
    private fun appendEmptySpan(editable: Editable, span: Any) {
        val index = editable.length
        editable.setSpan(span, index, index, Spanned.SPAN_MARK_MARK)
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        when (tag) {
            LINK_CUSTOMIZE -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createCustomizeLinkClickSpan() }
                    )
                }
            }
            LINK_PRIVACY -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createPrivacyLinkClickSpan() }
                    )
                }
            }
            LINK_VENDORS -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createVendorsLinkClickSpan() }
                    )
                }
            }
            LINK_NON_TCF_VENDORS -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createNonTcfVendorsLinkClickSpan() }
                    )
                }
            }
            LINK_MAIL -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createMailLinkClickSpan() }
                    )
                }
            }
            LINK_CCPA_PRIVACY -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createCcpaPrivacyLinkClickSpan() }
                    )
                }
            }
            LINK_CCPA_OPT_OUT_PRIVACY -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createCcpaOptOutPrivacyLinkClickSpan() }
                    )
                }
            }
            BULLET -> {
                if (opening) {
                    // Starts the bullet on a fresh line, unless the text is empty or already ends
                    // with a newline.
                    if (output.isNotEmpty() && output.last() != NEW_LINE) {
                        output.append(NEW_LINE_STRING)
                    }
                    appendEmptySpan(output, Bullet)
                } else {
                    // An item without a trailing newline gets two, leaving a blank line after it.
                    // They are appended before the span is applied, so the bullet span covers
                    // them: with a marker at 0 and text "Item", closing gives "Item\n\n" and a
                    // span over 0..6.
                    if (output.last() != NEW_LINE) {
                        output.append(NEW_LINE_STRING)
                        output.append(NEW_LINE_STRING)
                    }
                    applySpanFunctions(
                        output,
                        Bullet::class.java,
                        { spanFactory.createBulletSpan() }
                    )
                }
            }
            URL -> {
                if (opening) {
                    appendEmptySpan(output, Link)
                } else {
                    // Unlike the named links, this passes the enclosed text itself to
                    // createLinkClickSpan.
                    applySpanFunctions(
                        output,
                        Link::class.java,
                        { spanFactory.createLinkClickSpan(it) }
                    )
                }
            }
        }
    }

    companion object {
        private const val LINK_CUSTOMIZE = "link_customize"
        private const val LINK_PRIVACY = "link_privacy"
        private const val LINK_VENDORS = "link_vendors"
        private const val LINK_NON_TCF_VENDORS = "link_non_tcf_vendors"
        private const val LINK_MAIL = "link_mail"
        private const val LINK_CCPA_PRIVACY = "link_ccpa_privacy"
        private const val LINK_CCPA_OPT_OUT_PRIVACY = "link_ccpa_opt_out_privacy"
        private const val BULLET = "bullet"
        private const val URL = "url"

        private const val NEW_LINE = '\n'
        private const val NEW_LINE_STRING = "\n"
    }

    /**
     * Marker objects present only while a tag is open; findLastSpan looks them up by class.
     */
    object Link
    object Bullet
}
