package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName

/**
 * The original of republished attached content, reduced to its author.
 */
data class ContentSource(
    @SerializedName("creator") val creator: UserBlockedInfo?,
)
