package mobi.garlavel.map.models

import com.google.gson.annotations.SerializedName

/**
 * The location requests waiting for the user's answer.
 */
data class GeoRequestsResponse(
    @SerializedName("requests")
    val items: ArrayList<GeoRequest>
)
