package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName

/**
 * A mention of a user inside a comment text: who, and where the nick starts and stops.
 */
data class Mention(
    @SerializedName("id") val id: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("nick") val nick: String?,
    @SerializedName("start") val startIndex: Int,
    @SerializedName("stop") val stopIndex: Int,
)
