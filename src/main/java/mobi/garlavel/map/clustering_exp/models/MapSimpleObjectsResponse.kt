package mobi.garlavel.map.clustering_exp.models

import com.google.gson.annotations.SerializedName

/**
 * The objects of one map area.
 */
data class MapSimpleObjectsResponse(
    @SerializedName("objects")
    val items: List<MapSimpleObject>,
    @SerializedName("box")
    val box: MapBackendLatLngBox
)
