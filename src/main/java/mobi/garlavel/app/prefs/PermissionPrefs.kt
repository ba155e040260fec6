/*
 * Holds one shared PermissionPrefs that createInstance builds and stores in INSTANCE; reading
 * INSTANCE before createInstance throws, and a later call replaces it.
 */
package mobi.garlavel.app.prefs

import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson
import javax.inject.Singleton

@Singleton
internal class PermissionPrefs(gson: Gson) : PrefsEditor(gson, "digests_cache_time") {
    companion object {
        lateinit var INSTANCE: PermissionPrefs
            private set

        fun createInstance(gson: Gson): PermissionPrefs {
            INSTANCE = PermissionPrefs(gson)
            return INSTANCE
        }
    }
}
