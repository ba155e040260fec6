/*
 * Extends DefaultClusterRenderer so that a group of items is drawn as one cluster icon only above
 * a size threshold, and forwards each render hook to an optional callback after the default
 * handling has run. Callers set callback to change marker options before markers are created and
 * to act on markers once they exist; with no callback set, rendering is just the default.
 */
package mobi.garlavel.map.clustering_exp

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

class MapClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapSimpleObjectClusterItem>,
    private val sizeToCluster: Int = 1
) : DefaultClusterRenderer<MapSimpleObjectClusterItem>(context, map, clusterManager) {

    var callback: RendererCallbacks? = null

    override fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker) {
        // The super call runs first, so the callback gets the marker after the default renderer
        // has handled it.
        super.onClusterRendered(cluster, marker)
        callback?.onClusterRendered(cluster, marker)
    }

    /**
     * With the default threshold of 1, two items draw as a cluster and a lone item as its own
     * marker; a threshold of 3 needs four items.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapSimpleObjectClusterItem>): Boolean {
        return cluster.size > sizeToCluster
    }

    override fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions) {
        // Edits the callback makes here go on top of the options the super call already filled.
        super.onBeforeClusterItemRendered(item, markerOptions)
        callback?.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        callback?.onClusterItemRendered(clusterItem, marker)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        callback?.onBeforeClusterRendered(cluster, markerOptions)
    }
}
