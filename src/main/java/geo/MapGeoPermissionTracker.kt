package geo

import javax.inject.Inject
import mobi.garlavel.map.GeoAnalyticsManager

/**
 * The location permission tracking of the content summary, sent as the map's permission events.
 */
class MapGeoPermissionTracker @Inject constructor(
    private val geoAnalyticsManager: GeoAnalyticsManager
) : GeoPermissionTracker {

    override fun trackRequest() {
        geoAnalyticsManager.trackPermissionRequested()
    }

    override fun trackGranted() {
        geoAnalyticsManager.trackPermissionGranted()
    }

    override fun trackDenied() {
        geoAnalyticsManager.trackPermissionDenied()
    }
}
