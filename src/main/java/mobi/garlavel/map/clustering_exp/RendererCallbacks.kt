package mobi.garlavel.map.clustering_exp

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster

import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

/**
 * The rendering steps of [MapClusterRenderer]: before a marker is added its options can be set,
 * after it is added the marker itself can be changed.
 */
interface RendererCallbacks {

    fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions)

    fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker)

    fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions)

    fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker)
}
