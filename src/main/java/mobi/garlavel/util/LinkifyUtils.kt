/*
 * Finds links to this app's content and user profiles in comment text using regular expressions,
 * and styles the matched ranges of a Spannable. The getters run each parser's pattern through
 * findLinks, which orders results by start offset and caps how many are returned. The setters then
 * attach click, color, bold or mention spans over each link's offsets. These offsets index the
 * parsed string, so a Spannable passed to a setter must hold that same text.
 */
package mobi.garlavel.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import mobi.garlavel.R
import mobi.garlavel.comments.ContentLinkSpan
import mobi.garlavel.comments.ProfileLinkSpan
import mobi.garlavel.comments.listeners.CommentContentActionListener
import mobi.garlavel.comments.listeners.CommentProfileActionListener
import mobi.garlavel.comments.models.ComplexLink
import mobi.garlavel.comments.models.ContentLink
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.utils.MentionSpan
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

object LinkifyUtils {
    /**
     * In the first pattern the content id is group 2. In the second, group 2 is the media type,
     * group 3 an optional slug ending in a hyphen, and group 4 the id; hence the indexes given
     * here.
     */
    private val contentParsers: List<ContentParseData> = listOf(
        ContentParseData(
            Pattern.compile(
                "(^|\\b)(?:https?" +
                    "|memeapp)://memeapp\\.example/fun/(\\w{1,9})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            ),
            2
        ),
        ContentParseData(
            Pattern.compile(
                "(^|\\b)(?:https?" +
                    "|memeapp)://memeapp\\.example/(picture|video|meme|gif)/(.*-)?(\\w{1,9})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            ),
            4
        )
    )
    /**
     * Matches a profile URL whose user name is 4 to 25 letters, digits or underscores; the
     * optional share suffix is part of the match but not of the name.
     */
    private val profileParsers: List<ProfileParseData> = listOf(
        ProfileParseData(
            Pattern.compile(
                "(^|\\b)(?:https?" +
                    "|memeapp)://memeapp\\.example/user/([0-9a-zA-Z_]{4,25})(\\?s=(f|t|g|fm|k|w|s|e|u|cl))?"
            )
        )
    )

    /**
     * A listener of the wrong type is cast to null rather than failing, so the span gets no
     * listener; other link types fall back to a plain URLSpan on their url.
     */
    private fun createSpan(complexLink: ComplexLink, clickListener: Any?): ClickableSpan = when (complexLink) {
        is ContentLink -> ContentLinkSpan(complexLink, clickListener as? CommentContentActionListener)
        is ProfileLink -> ProfileLinkSpan(complexLink, clickListener as? CommentProfileActionListener)
        else -> URLSpan(complexLink.url)
    }

    /**
     * Returns elements in order of where they start in the text, not in parser order. A maxCount
     * of -1 returns all of them; otherwise only the first maxCount by position are returned. For
     * example, matches at 40, 5 and 20 with maxCount 2 give those at 5 and 20.
     */
    private fun <P : PatternSource, T> findLinks(comment: String, patternSources: List<P>, maxCount: Int, makeElement: (Matcher, P) -> T): List<T> {
        // Keyed by match start, so if two parsers match at the same offset, the later parser's
        // element replaces the earlier one.
        val links = TreeMap<Int, T>()
        patternSources.forEach { patternSource ->
            val matcher = patternSource.pattern.matcher(comment)
            while (matcher.find()) {
                links[matcher.start()] = makeElement(matcher, patternSource)
            }
        }

        val list = links.values.toList()
        return if (maxCount == -1 || maxCount >= list.size) {
            list
        } else {
            list.subList(0, maxCount)
        }
    }

    /**
     * The id group is required in both content patterns, so it is not null after a successful
     * find.
     */
    internal fun buildContentLink(contentId: String, commentId: String, matcher: Matcher, contentGroupIdx: Int): ContentLink =
        ContentLink(matcher.group(), matcher.start(), matcher.end(), matcher.group(contentGroupIdx)!!, contentId, commentId)

    /**
     * Sums the lengths of the matched texts only, so links of 30 and 25 characters give 55,
     * whatever lies between them.
     */
    private fun getLinksTextLength(comment: String, links: List<PatternSource>, maxCount: Int): Int =
        findLinks(comment, links, maxCount) { matcher, _ -> matcher.group() }.joinToString("").length

    /**
     * Exclusive-exclusive spans don't grow when text is typed at either edge of the link.
     */
    private fun setSpans(spannable: Spannable, start: Int, end: Int, vararg spans: Any) {
        spans.forEach { span -> spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    @JvmStatic
    fun <T> removeSpans(text: Spannable, start: Int, end: Int, type: Class<T>) {
        // getSpans returns every span of the type that overlaps the range, so spans only partly
        // inside it are removed too.
        text.getSpans(start, end, type).forEach { span -> text.removeSpan(span) }
    }

    @JvmStatic
    fun setBoldSpannable(spannableText: Spannable, links: List<ComplexLink>) {
        links.forEach { link -> setSpans(spannableText, link.start, link.end, StyleSpan(Typeface.BOLD)) }
    }

    fun getContentLinks(contentId: String, commentId: String, text: String, count: Int = -1) = findLinks(text, contentParsers, count) { matcher, data ->
        buildContentLink(contentId, commentId, matcher, data.contentIdGroup)
    }

    fun getContentLinksLength(text: String, count: Int = -1): Int = getLinksTextLength(text, contentParsers, count)
    fun getProfileLinksLength(text: String, count: Int = -1): Int = getLinksTextLength(text, profileParsers, count)

    fun setLinkedSpannableText(context: Context, spannableText: Spannable, links: List<ComplexLink>, clickListener: Any? = null) {
        links.forEach { link ->
            val clickableSpan = createSpan(link, clickListener)
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.blue))
            setSpans(spannableText, link.start, link.end, clickableSpan, colorSpan)
        }
    }

    fun setMentionClickableSpannable(context: Context, spannableText: Spannable, links: List<ComplexLink>, clickListener: Any? = null) {
        links.forEach { link ->
            val clickableSpan = createSpan(link, clickListener)
            val linkTextSpan = TextAppearanceSpan(context, R.style.TextAppearance_GarlaVel_16_18b_blue)
            setSpans(spannableText, link.start, link.end, clickableSpan, linkTextSpan)
        }
    }

    fun setMentionSpannable(context: Context, spannableText: Spannable, links: List<ProfileLink>) {
        // Clears all existing MentionSpans first, so repeated calls replace mentions instead of
        // stacking them.
        removeSpans(spannableText, 0, spannableText.length, MentionSpan::class.java)
        links.forEach { link -> setSpans(spannableText, link.start, link.end, MentionSpan(context, R.style.TextAppearance_GarlaVel_16_18b_blue, link.user.id)) }
    }

    interface PatternSource {
        val pattern: Pattern
    }

    data class ContentParseData(override val pattern: Pattern, val contentIdGroup: Int) : PatternSource
    data class ProfileParseData(override val pattern: Pattern) : PatternSource
}
