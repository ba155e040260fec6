/*
 * Saves a Region object under one preferences key and reads it back typed as Region; reading can
 * yield null.
 */
package app.region

import prefs.Preferences
import mobi.garlavel.rest.content.Region

class RegionPreferences(
        private val prefs: Preferences
) {

    fun getRegion(): Region? {
        return prefs.getValue(KEY_REGION, Region::class.java)
    }

    fun setRegion(region: Region) {
        prefs.putValue(KEY_REGION, region)
    }

    private companion object {
        private const val KEY_REGION = "PREF_COUNTRY"
    }
}
