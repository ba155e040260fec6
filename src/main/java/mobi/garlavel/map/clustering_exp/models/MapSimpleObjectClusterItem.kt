package mobi.garlavel.map.clustering_exp.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * One object on the map as the cluster manager sees it. type tells what it is: "u" a user, "a" an
 * anonymous user, "c" content. thumbUrl is the picture its marker shows; createdByMe and thumbUrl
 * are kept so that a cached object comes back as it was.
 */
data class MapSimpleObjectClusterItem(
    val id: String,
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val createdByMe: Boolean = false,
    val thumbUrl: String? = null
) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
