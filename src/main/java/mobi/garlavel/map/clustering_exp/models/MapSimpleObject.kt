package mobi.garlavel.map.clustering_exp.models

import com.google.gson.annotations.SerializedName

/**
 * An object of the map as the server sends it: type "u" a user, "a" an anonymous user, "c"
 * content; thumbUrl is the picture its marker shows.
 */
data class MapSimpleObject(
    @SerializedName("type")
    val type: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lng: Double,
    @SerializedName("created_by_me")
    val createdByMe: Boolean,
    @SerializedName("thumb_url")
    val thumbUrl: String?
)

fun MapSimpleObjectClusterItem.isContent(): Boolean = type == "c"

fun MapSimpleObjectClusterItem.toMapSimpleObject(): MapSimpleObject =
    MapSimpleObject(type, id, latitude, longitude, createdByMe, thumbUrl)

fun MapSimpleObject.toClusterItem(): MapSimpleObjectClusterItem =
    MapSimpleObjectClusterItem(id, type.orEmpty(), lat, lng, createdByMe, thumbUrl)
