/*
 * Finds content links in chat text, using a URL pattern to locate candidates and the deep-link
 * parser to decide which of them point at content. One check only asks whether a message holds
 * such a link. Splitting cuts the text into ordered pieces so each content link becomes a piece of
 * its own.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.net.Uri
import java.util.regex.Pattern
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser

@FragmentScope
class ChatMessagesSplitter @Inject constructor(private val schemeParser: DeepLinkHTTPSSchemeParser) {
    /**
     * Matches http, https and garlavel URLs. The last character cannot be . , ; : ! or ?, so
     * trailing sentence punctuation stays outside the link.
     */
    private val linkPattern = Pattern.compile("(https?|ifunny)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")

    /**
     * Links that isContent accepts are resolved with getContent; every other input falls through
     * to the new-format lookup, which may return null.
     */
    fun getContentId(input: String): String? {
        val uri = Uri.parse(input)
        return if (schemeParser.isContent(uri)) schemeParser.getContent(uri) else schemeParser.getContentInNewFormat(uri)
    }

    /**
     * Each search starts at the previous match's end. The first content link with no commentId
     * query parameter returns true, so links that only point at comments give false.
     */
    fun hasGarlaVelLinks(input: String): Boolean {
        var ind = 0
        val matcher = linkPattern.matcher(input)
        while (matcher.find(ind)) {
            val uri = Uri.parse(matcher.group())
            if (schemeParser.isContent(uri) || schemeParser.isContentInNewFormat(uri)) {
                if (!uri.queryParameterNames.contains("commentId")) {
                    return true
                }
            }
            ind = matcher.end()
        }
        return false
    }

    /**
     * Splits input into text and content-link pieces in order, trimmed, with blanks dropped: "hi
     * <link> bye" gives ["hi", "<link>", "bye"]. Unlike hasGarlaVelLinks, commentId links are split
     * out too.
     */
    fun processMessage(input: String): List<String> {
        var ind = 0
        val matcher = linkPattern.matcher(input)
        val messageParts = mutableListOf<MessagePart>()
        while (matcher.find(ind)) {
            // The text slice runs from the end of the previous piece, or 0, up to the link's
            // start. Links the parser rejects get no piece, so they stay inside the surrounding
            // text.
            ind = matcher.start()
            val end = matcher.end()
            val uri = Uri.parse(matcher.group())
            if (schemeParser.isContent(uri) || schemeParser.isContentInNewFormat(uri)) {
                messageParts.add(
                    MessagePart(
                        message = input.substring(messageParts.lastOrNull()?.end ?: 0, ind),
                        end = ind
                    )
                )
                messageParts.add(
                    MessagePart(
                        message = input.substring(ind, end),
                        end = end
                    )
                )
            }
            ind = end
        }
        // Trailing text after the last content link is added only when some piece exists; with no
        // content link the list is still empty here.
        messageParts.lastOrNull()?.let {
            if (it.end != input.length) {
                messageParts.add(
                    MessagePart(
                        message = input.substring(it.end, input.length),
                        end = input.length
                    )
                )
            }
        }
        return messageParts
            .map { it.message.trim() }
            .filter { it.isNotBlank() }
            .toMutableList()
            .apply {
                // With no content link, the original input becomes the only element and is not
                // trimmed: "  hello " gives ["  hello "].
                if (isEmpty()) add(input)
            }
    }

    private class MessagePart(val message: String, val end: Int)
}
