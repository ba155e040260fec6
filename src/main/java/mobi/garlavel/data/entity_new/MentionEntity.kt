package mobi.garlavel.data.entity_new

/**
 * A stored mention of a user in a comment's text, between [startIndex] and [stopIndex].
 */
data class MentionEntity(
    val id: String?,
    val userId: String?,
    val nick: String?,
    val startIndex: Int,
    val stopIndex: Int
)
