package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName
import mobi.garlavel.rest.content.Thumb

/**
 * Content attached to a comment, with just what the comment needs to show it.
 */
data class CommentContent(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("is_abused") val isAbused: Boolean,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("shot_status") val shotStatus: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("size") val size: ContentSize?,
    @SerializedName("thumb") val thumbnail: Thumb?,
    @SerializedName("source") val source: ContentSource?,
    @SerializedName("creator") val creator: UserBlockedInfo?,
) {
    val thumb: Thumb?
        get() = thumbnail

    val isDeleted: Boolean
        get() = state == "deleted"

    val isContentApproved: Boolean
        get() = state == "published" || state == "approved"
}
