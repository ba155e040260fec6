/*
 * Wraps a GoogleMap that a MapView delivers asynchronously. attach starts the load; when the map
 * arrives it is configured, marked ready, moved to a cached position or the user's last known
 * location, and then true is pushed through onMapReadySubject. Each time the camera goes idle, the
 * visible region, zoom and centre are published to a subject that observePosition exposes with a
 * debounce. getMap and getCurrentPositionInfo need the map to have arrived first because it is a
 * lateinit field, while showUserLocation does nothing until then.
 */
package mobi.garlavel.map.clustering_exp

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices.getFusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.MapPositionInfo
import mobi.garlavel.map.cache.MapCameraPosition

class NewMapController @Inject constructor(private val geoCriterion: GeoCriterion) {

    companion object {
        /**
         * MIN_ZOOM is set as the map's minimum zoom in configureMap; DEFAULT_ZOOM is used when
         * showUserLocation gets no zoom level.
         */
        const val MIN_ZOOM = 3.9f
        const val DEFAULT_ZOOM = 15f
    }

    private lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Set only after configureMap in onMapReady, and checked by showUserLocation and
     * moveOrAnimateCamera.
     */
    private var mapReady = false
    /**
     * A new BehaviorSubject is made on every attach, so subscribe after attach; a late subscriber
     * still gets the last emitted true.
     */
    lateinit var onMapReadySubject: BehaviorSubject<Boolean>
    /**
     * A PublishSubject replays nothing, so a subscriber only sees camera-idle events that happen
     * after it subscribes.
     */
    private val cameraUpdateSubject = PublishSubject.create<MapPositionInfo>()

    fun getMap() = map

    fun isReady() = mapReady

    fun getCurrentPositionInfo(): MapPositionInfo {
        val region = map.projection.visibleRegion
        val zoom = map.cameraPosition.zoom
        val center = map.cameraPosition.target

        return MapPositionInfo(region, zoom, center)
    }

    fun attach(mapView: MapView, cachedPosition: MapCameraPosition?) {
        onMapReadySubject = BehaviorSubject.create()
        fusedLocationClient = getFusedLocationProviderClient(mapView.context)
        mapView.getMapAsync { map ->
            onMapReady(cachedPosition, map)
        }
    }

    fun detach() {
        // Only the readiness stream is completed; cameraUpdateSubject and mapReady are left as
        // they are.
        onMapReadySubject.onComplete()
    }

    fun observePosition(delay: Long = 1000): Observable<MapPositionInfo> {
        // Emits the latest position once no newer one has arrived for delay ms; e.g. three idle
        // events 300 ms apart with delay 1000 give one emission, 1000 ms after the last.
        return cameraUpdateSubject.debounce(delay, TimeUnit.MILLISECONDS)
    }

    fun showUserLocation(zoomLevel: Float? = null, animate: Boolean, failCallback: (() -> Unit)? = null) {
        if (mapReady) {
            // lastLocation throws SecurityException when location permission is missing, and that
            // is reported through failCallback.
            try {
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location -> moveToLocation(failCallback, animate, zoomLevel, location) }
            } catch (e: SecurityException) {
                failCallback?.invoke()
            }
        }
    }

    private fun onMapReady(position: MapCameraPosition?, googleMap: GoogleMap) {
        map = googleMap
        configureMap()
        mapReady = true
        // mapReady is set before this call, so the showUserLocation fallback inside it is not
        // skipped by its ready check.
        restoreCameraPosition(position)
        // Subscribers are told the map is ready only after the camera has been placed.
        onMapReadySubject.onNext(true)
    }

    private fun moveOrAnimateCamera(animate: Boolean, lng: LatLng, zoomLevel: Float?) {
        if (!mapReady) {
            return
        }
        // A non-null zoom moves to the point and zoom together; null keeps the current zoom and
        // only recentres.
        if (zoomLevel != null) {
            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, zoomLevel))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, zoomLevel))
            }
        } else {
            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLng(lng))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(lng))
            }
        }
    }

    private fun restoreCameraPosition(position: MapCameraPosition?) {
        // With no cached position the camera jumps to the last known location without animation;
        // with no callback passed, a missing location leaves the camera where it was.
        position?.let {
            val latLng = LatLng(it.lat, it.lng)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, it.zoom))
        } ?: showUserLocation(animate = false)
    }

    private fun configureMap() {
        // Enabling the my-location layer without location permission throws SecurityException,
        // hence the check.
        if (geoCriterion.hasGeoPermission()) {
            map.isMyLocationEnabled = true
        }
        map.setMinZoomPreference(MIN_ZOOM)
        map.uiSettings.isRotateGesturesEnabled = false
        // Camera idle is the only place that feeds cameraUpdateSubject, so observePosition emits
        // nothing while the camera is still moving.
        map.setOnCameraIdleListener {
            emitCameraPosition(map)
        }
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    private fun emitCameraPosition(googleMap: GoogleMap) {
        val projection = googleMap.projection
        val region = projection.visibleRegion
        val zoom = googleMap.cameraPosition.zoom
        val center = googleMap.cameraPosition.target

        val positionInfo = MapPositionInfo(region, zoom, center)

        cameraUpdateSubject.onNext(positionInfo)
    }

    private fun moveToLocation(failCallback: (() -> Unit)?, animate: Boolean, zoomLevel: Float?, location: Location?) {
        // The fused client can report a null last location, e.g. when no fix has been recorded
        // yet.
        if (location == null) {
            failCallback?.invoke()
        } else {
            // The DEFAULT_ZOOM fallback means this path always passes a zoom, so the
            // keep-current-zoom branch is not reached from here.
            moveOrAnimateCamera(animate, LatLng(location.latitude, location.longitude), zoomLevel ?: DEFAULT_ZOOM)
        }
    }
}
