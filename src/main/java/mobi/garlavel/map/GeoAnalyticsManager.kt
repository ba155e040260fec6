package mobi.garlavel.map

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * The analytics events of the map and of its location permission flow.
 */
class GeoAnalyticsManager @Inject constructor(private val innerEventsTracker: InnerEventsTracker) {

    fun trackGeoEnabled(isGeoEnabled: Boolean) {
        innerEventsTracker.trackGeoEnabled(isGeoEnabled)
    }

    /**
     * A screen of the map intro or the location stub, by its name.
     */
    fun trackScreen(screenName: String) {
        innerEventsTracker.trackMapOnboardingScreenViewed(screenName)
    }

    fun trackPermissionRequested() {
        trackMapGeoPermissionViewed()
    }

    fun trackPermissionGranted() {
        trackMapGeoPermissionGranted()
    }

    fun trackPermissionDenied() {
        trackMapGeoPermissionFailed()
    }

    fun trackMapGeoPermissionViewed() {
        innerEventsTracker.trackMapGeoPermissionViewed()
    }

    fun trackMapGeoPermissionGranted() {
        innerEventsTracker.trackMapGeoPermissionGranted()
    }

    fun trackMapGeoPermissionFailed() {
        innerEventsTracker.trackMapGeoPermissionFailed()
    }

    fun trackMapOpened() {
        innerEventsTracker.trackMapOpened()
    }

    /**
     * userKey is the id of a user shown with a name; an anonymous user is tracked without one.
     */
    fun trackMapUserTapped(userKey: String? = null) {
        innerEventsTracker.trackMapUserTapped(userKey)
    }
}
