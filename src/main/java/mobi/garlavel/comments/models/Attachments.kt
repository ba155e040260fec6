package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName

/**
 * What a comment carries besides its text: attached content, content found from links in the
 * text, and mentioned users.
 */
data class Attachments(
    @SerializedName("content") val content: List<CommentContent>? = null,
    @SerializedName("content_from_links") val contentFromLinks: List<CommentContent>? = null,
    @SerializedName("mention_user") val mentionUser: List<Mention>? = null,
)
