package geo

/**
 * Tracks the location permission asked for on a screen: the request and the user's answer.
 */
interface GeoPermissionTracker {
    fun trackRequest()

    fun trackGranted()

    fun trackDenied()
}
