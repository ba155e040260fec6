package mobi.garlavel.map.models

import com.google.gson.annotations.SerializedName

/**
 * The users asked for by id on the map.
 */
data class MapUsersResponse(
    @SerializedName("users")
    val items: ArrayList<MapUser>
)
