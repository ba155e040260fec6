package mobi.garlavel.map.clustering_exp.models

import com.google.gson.annotations.SerializedName

/**
 * The area the server answered for, by its bottom-left and top-right corners.
 */
data class MapBackendLatLngBox(
    @SerializedName("lat_bl")
    val latBottomLeft: Double,
    @SerializedName("lon_bl")
    val lngBottomLeft: Double,
    @SerializedName("lat_tr")
    val latTopRight: Double,
    @SerializedName("lon_tr")
    val lngTopRight: Double
)
