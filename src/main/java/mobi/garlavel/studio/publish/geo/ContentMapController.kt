/*
 * Opens a Google map view on either a saved position or the device's last known location. `attach`
 * must run first: it creates the location client, stores the saved position and requests the map
 * asynchronously. When the map arrives, setup turns off rotation, turns on the my-location layer
 * without its button, and moves the camera. Only then is `isReady` set, so `getCurrentLatLng`
 * returns null until the map is ready.
 */
package mobi.garlavel.studio.publish.geo

import android.annotation.SuppressLint
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class ContentMapController @Inject constructor() {

    private lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Position passed to `attach` and used once the map is ready; when it is null, the camera goes
     * to the user's last known location instead.
     */
    private var pendingLatLng: LatLng? = null
    var isReady = false

    fun attach(mapView: MapView, savedLatLng: LatLng?) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mapView.context)
        pendingLatLng = savedLatLng
        mapView.getMapAsync { onMapReady(it) }
    }

    fun getCurrentLatLng() = if (!isReady) null else map.cameraPosition.target

    /**
     * This needs `attach` to have run first, because it reads the lateinit location client. A null
     * last location calls `failCallback`. With `keepZoom` the camera only recenters; otherwise it
     * also zooms to 15.
     */
    fun showUserLocation(keepZoom: Boolean, withAnim: Boolean = false, failCallback: (() -> Unit)? = null) {
        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                if (it == null) {
                    failCallback?.invoke()
                } else if (::map.isInitialized) {
                    val camUpdate = if (keepZoom)
                        CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude))
                    else CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f)
                    if (withAnim)
                        map.animateCamera(camUpdate)
                    else map.moveCamera(camUpdate)
                }
            }
    }

    private fun onMapReady(map: GoogleMap) {
        this.map = map
        setupMap()
    }

    private fun setupMap() {
        map.uiSettings.isRotateGesturesEnabled = false

        @SuppressLint("MissingPermission")
        map.isMyLocationEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = false

        moveCameraTo(pendingLatLng)
        // This flag is set after the first camera move is started, but with no saved position that
        // move waits for the location result, so the target may briefly still be the default.
        isReady = true
    }

    private fun moveCameraTo(lng: LatLng?) {
        if (lng != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 15f))
        else showUserLocation(false)
    }
}
