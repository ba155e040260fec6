package mobi.garlavel.map.models

import com.google.gson.annotations.SerializedName

import mobi.garlavel.rest.content.User

/**
 * A request of another user to see the own location.
 */
data class GeoRequest(
    @SerializedName("user")
    val user: User
)
