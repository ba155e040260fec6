package mobi.garlavel.map.clustering_exp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.MapPositionInfo
import mobi.garlavel.map.changeByPercents
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.map.clustering_exp.models.isContent
import mobi.garlavel.map.clustering_exp.models.toClusterItem

/**
 * Puts the map objects on the map as markers, grouped into clusters by the cluster manager. A
 * marker first shows a placeholder icon and gets its picture once the thumbnail is loaded. Taps on
 * a single marker and on a cluster are reported through the click observables.
 */
@FragmentScope
class NewMarkersController @Inject constructor(
    private val fragment: Fragment,
    private val iconGenerator: NewMapIconGenerator
) : RendererCallbacks {

    private val singleItemClicksSubject = PublishSubject.create<MapSimpleObjectClusterItem>()
    private val clusterItemClicksSubject = PublishSubject.create<List<MapSimpleObjectClusterItem>>()
    private val renderSubject = PublishSubject.create<Any>()

    val singleItemClicksObservable: Observable<MapSimpleObjectClusterItem> = singleItemClicksSubject

    val clusterItemClicksObservable: Observable<List<MapSimpleObjectClusterItem>> = clusterItemClicksSubject

    /**
     * Emits once the markers have stopped changing for a moment after new objects were given.
     */
    val renderCompleteObservable: Observable<Any> = renderSubject
        .debounce(RENDER_QUIET_TIME_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The objects on the map by id, in the order they came.
     */
    private val objectsById = LinkedHashMap<String, MapSimpleObjectClusterItem>()

    private val thumbTargets = ArrayList<CustomTarget<Bitmap>>()

    private var clusterManager: ClusterManager<MapSimpleObjectClusterItem>? = null

    /**
     * The objects now on the map.
     */
    val mapObjectsCacheSet: Set<MapSimpleObjectClusterItem>
        get() = LinkedHashSet(objectsById.values)

    /**
     * Needs a ready map. Objects given before are put on the map now.
     */
    fun attach(mapController: NewMapController) {
        val map = mapController.getMap()
        val context = fragment.requireContext()
        val manager = ClusterManager<MapSimpleObjectClusterItem>(context, map)
        val renderer = MapClusterRenderer(context, map, manager)
        renderer.callback = this
        manager.renderer = renderer
        manager.setOnClusterItemClickListener { item ->
            singleItemClicksSubject.onNext(item)
            true
        }
        manager.setOnClusterClickListener { cluster ->
            clusterItemClicksSubject.onNext(cluster.items.toList())
            true
        }
        map.setOnMarkerClickListener(manager)
        clusterManager = manager
        if (objectsById.isNotEmpty()) {
            manager.addItems(objectsById.values)
            manager.cluster()
        }
    }

    fun detach() {
        ArrayList(thumbTargets).forEach { Glide.with(fragment).clear(it) }
        thumbTargets.clear()
        clusterManager?.clearItems()
        clusterManager = null
    }

    /**
     * The camera stopped: the clusters are made again for the new zoom and area.
     */
    fun onCameraIdle() {
        clusterManager?.onCameraIdle()
    }

    /**
     * Adds the objects to the map; an object already there is replaced by its new version. With a
     * position, objects far outside its visible area are taken off first; forceRefresh takes all
     * previous objects off.
     */
    fun processNewObjects(objects: List<MapSimpleObject>, positionInfo: MapPositionInfo?, forceRefresh: Boolean = false) {
        if (forceRefresh) {
            objectsById.clear()
        } else if (positionInfo != null) {
            val keptArea = positionInfo.visibleRegion.latLngBounds.changeByPercents(KEPT_AREA_PERCENTAGE)
            objectsById.values.removeAll { !keptArea.contains(it.position) }
        }
        objects.forEach { objectsById[it.id] = it.toClusterItem() }
        clusterManager?.let { manager ->
            manager.clearItems()
            manager.addItems(objectsById.values)
            manager.cluster()
        }
        // Clustering runs in the background and may leave every marker as it was, so the end of a
        // render is also counted from here.
        renderSubject.onNext(Unit)
    }

    override fun onBeforeClusterItemRendered(item: MapSimpleObjectClusterItem, markerOptions: MarkerOptions) {
        val icon = when (item.type) {
            "c" -> iconGenerator.makeContentPlaceholder()
            "a" -> {
                iconGenerator.setRandomAnonIcon(item.id, false)
                iconGenerator.makeIcon("a")
            }
            else -> iconGenerator.makeUserPlaceholder()
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }

    override fun onClusterItemRendered(clusterItem: MapSimpleObjectClusterItem, marker: Marker) {
        // An anonymous user keeps the picture chosen for its id.
        if (clusterItem.type != "a") {
            loadThumb(clusterItem.thumbUrl) { bitmap ->
                iconGenerator.setContent(clusterItem.type, bitmap)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(clusterItem.type)))
            }
        }
        renderSubject.onNext(Unit)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, markerOptions: MarkerOptions) {
        val type = clusterType(cluster)
        iconGenerator.setContent(type, null, cluster.size)
        iconGenerator.setRandomClusterImage(cluster.items.first().id, type)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(type)))
    }

    override fun onClusterRendered(cluster: Cluster<MapSimpleObjectClusterItem>, marker: Marker) {
        val type = clusterType(cluster)
        val withPicture = cluster.items.firstOrNull { it.type != "a" && !it.thumbUrl.isNullOrEmpty() }
        if (withPicture != null) {
            val count = cluster.size
            loadThumb(withPicture.thumbUrl) { bitmap ->
                iconGenerator.setContent(type, bitmap, count)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(type)))
            }
        }
        renderSubject.onNext(Unit)
    }

    /**
     * A cluster is drawn as content when its first object is content.
     */
    private fun clusterType(cluster: Cluster<MapSimpleObjectClusterItem>): String =
        if (cluster.items.first().isContent()) "content_cluster" else "user_cluster"

    private fun loadThumb(url: String?, onLoaded: (Bitmap) -> Unit) {
        if (url.isNullOrEmpty()) {
            return
        }
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                thumbTargets.remove(this)
                // Nothing is drawn once the markers were taken off the map.
                if (clusterManager != null) {
                    onLoaded(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                thumbTargets.remove(this)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                thumbTargets.remove(this)
            }
        }
        thumbTargets.add(target)
        Glide.with(fragment)
            .asBitmap()
            .load(url)
            .centerCrop()
            .into(target)
    }

    private companion object {
        const val RENDER_QUIET_TIME_MS = 300L

        /**
         * Objects within the visible area grown by this factor stay on the map when a new area
         * is loaded.
         */
        const val KEPT_AREA_PERCENTAGE = 2.0
    }
}
