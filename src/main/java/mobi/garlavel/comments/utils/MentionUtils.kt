package mobi.garlavel.comments.utils

import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.comments.models.Mention
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.rest.content.User

object MentionUtils {

    private fun List<Mention>.toProfileLinks(): List<ProfileLink> =
            map { ProfileLink(it.nick.orEmpty(), it.startIndex, it.stopIndex + 1, User.createForNewComment(it.userId, it.nick, null)) }

    /**
     * Checks, whether mentions are valid all set correctly:
     * mention range and indexes are valid, mention text and nickname are same
     *
     * @return filtered mentions, from initial [oldMentions] that are valid
     */
    private fun String.filterValidMentions(oldMentions: List<Mention>): List<Mention> =
            oldMentions.filter { mention ->
                val mentionRange = mention.stopIndex - mention.startIndex
                // stopIndex is inclusive, so a range of 3..24 allows nicknames of 4 to 25
                // characters.
                if (mentionRange in 3..24) {
                    // is in valid mention range
                    if (mention.startIndex >= 0 && mention.stopIndex < length) {
                        // substring's end is exclusive, so +1 includes the character at stopIndex.
                        val mentionText = substring(mention.startIndex, mention.stopIndex + 1)
                        // The value returned by assertTrue decides whether the mention is kept.
                        SoftAssert.assertTrue(
                                "Mention nickname isn't valid",
                                (mention.nick as java.lang.String).contentEquals(mentionText)
                        )
                    } else {
                        SoftAssert.fail("Mention indexes aren't valid")
                        false
                    }
                } else {
                    SoftAssert.fail("Mention range isn't valid")
                    false
                }
            }

    @JvmStatic
    fun convertTo(text: String, mentions: List<Mention>): List<ProfileLink> =
            text
                    .filterValidMentions(mentions)
                    .toProfileLinks()
}
