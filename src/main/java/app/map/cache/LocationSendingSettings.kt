/*
 * Reads and writes one boolean flag in the injected preferences store that says whether location
 * sending is on.
 */
package app.map.cache

import prefs.Preferences

class LocationSendingSettings(
    private val prefs: Preferences,
) {
    companion object {
        private const val KEY_LOCATION_SENDING_ENABLED = "mobi.garlavel.app.Prefs.LOCATION_SENDING_ENABLED"
    }

    fun isLocationSendingEnabled(): Boolean {
        // Defaults to true, so sending counts as enabled until a value has been stored.
        return prefs.getBoolean(KEY_LOCATION_SENDING_ENABLED, true)
    }

    fun setLocationSendingEnabled(enabled: Boolean) {
        prefs.putBoolean(KEY_LOCATION_SENDING_ENABLED, enabled)
    }
}
