package mobi.garlavel.map.models

import com.google.gson.annotations.SerializedName

import mobi.garlavel.rest.content.User

/**
 * A user found on the map. type is "anon_user" for a user shown anonymously and "user" for one
 * whose location request was accepted; requestStatus is the state of the own location request to
 * this user: "none", "sent" or "rejected".
 */
data class MapUser(
    @SerializedName("user")
    val user: User,
    @SerializedName("type")
    val type: String,
    @SerializedName("request_status")
    var requestStatus: String
)
