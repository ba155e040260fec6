package mentionparsing

import mentions.MentionRange

import mobi.garlavel.comments.models.Mention

/**
 * Turns the mentions the server sends with a comment into ranges of the comment's text. A mention
 * whose indexes fall outside the text, or whose characters are not the mentioned nickname, is
 * dropped.
 */
object MentionParser {
    @JvmStatic
    fun parse(text: String, mentions: List<Mention>): List<MentionRange> =
        mentions.filter { mention ->
            // The stop index is inclusive.
            mention.startIndex >= 0 && mention.stopIndex < text.length && mention.startIndex <= mention.stopIndex &&
                text.substring(mention.startIndex, mention.stopIndex + 1) == mention.nick
        }.map { MentionRange(it.userId, it.startIndex, it.stopIndex + 1, it.nick) }
}
