package mobi.garlavel.map

import android.location.Location
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last location the app read, kept for ad targeting; null until one is read or after clear.
 */
@Singleton
class LastGeoLocationHolder @Inject constructor() {

    @Volatile
    var lastLocation: Location? = null
        private set

    fun updateLocation(location: Location) {
        lastLocation = location
    }

    fun clear() {
        lastLocation = null
    }
}
