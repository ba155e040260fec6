package mobi.garlavel.comments.models

import com.google.gson.annotations.SerializedName

/**
 * The author of attached content, reduced to the id and whether the viewer blocked them.
 */
data class UserBlockedInfo(
    @SerializedName("id") val id: String?,
    @SerializedName("is_blocked") val isBlocked: Boolean,
)
