package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * One ban of a user: its id, the time it ends (seconds) and its kind.
 */
data class UserBan(
    @SerializedName("id") val id: String,
    @SerializedName("date_until") val dateUntilSec: Long,
    @SerializedName("type") val type: String?,
)
