package mobi.garlavel.map.clustering_exp.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * One object on the map as the cluster manager sees it. type tells what it is: "u" a user, "a" an
 * anonymous user, "c" content.
 */
data class MapSimpleObjectClusterItem(
    val id: String,
    val type: String,
    val latitude: Double,
    val longitude: Double
) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
