/*
 * Supplies the app and platform version names, with a debug override stored in Prefs under two
 * keys. Because isVersionOverrideEnabled returns false, every getter returns "7.13.5" and both
 * setters write nothing, while resetVersionNames still removes both keys. When the override is on,
 * a missing key falls back to "7.13.5".
 */
package mobi.garlavel.helpers

import mobi.garlavel.app.prefs.Prefs

object VersionNameProvider {
    /**
     * Prefs.instance() is read only once, when this object is first initialised.
     */
    private val prefs: Prefs = Prefs.instance()

    @get:JvmStatic
    val versionName: String
        get() = if (isVersionOverrideEnabled()) {
            prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", null) ?: "7.13.5"
        } else "7.13.5"

    @get:JvmStatic
    val platformVersionName: String
        get() = if (isVersionOverrideEnabled()) {
            prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME", null) ?: "7.13.5"
        } else "7.13.5"

    @JvmStatic
    fun getMarketingVersionName(): String {
        return if (isVersionOverrideEnabled()) {
            // This reads the same key as versionName, so the two always give the same result.
            prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", null) ?: "7.13.5"
        } else "7.13.5"
    }

    @JvmStatic
    fun setVersionName(value: String) {
        if (isVersionOverrideEnabled()) {
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", value)
        }
    }

    @JvmStatic
    fun setPlatformVersionName(value: String) {
        if (isVersionOverrideEnabled()) {
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME", value)
        }
    }

    fun resetVersionNames() {
        prefs.removeImmediately(
            listOf(
                "mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME",
                "mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME"
            )
        )
    }

    // Overriding the version names from prefs is disabled in this build
    private fun isVersionOverrideEnabled(): Boolean {
        return false
    }
}
