package mobi.garlavel.timezone

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps the time zone the server accepted last and when that was.
 */
@Singleton
class TimezoneStorage @Inject constructor(
    private val prefs: Prefs
) {

    /**
     * Null until a time zone was sent.
     */
    fun getTimezone(): String? = prefs.getString(KEY_TIMEZONE, null)

    /**
     * 0 when no time zone was sent yet.
     */
    fun getLastSyncTime(): Long = prefs.getLong(KEY_TIMEZONE_SYNC_TIME, 0L)

    fun saveTimezone(timezone: String) {
        prefs.putString(KEY_TIMEZONE, timezone)
        prefs.putLong(KEY_TIMEZONE_SYNC_TIME, System.currentTimeMillis())
    }

    private companion object {
        const val KEY_TIMEZONE = "mobi.garlavel.app.Prefs.TIMEZONE_KEY"
        const val KEY_TIMEZONE_SYNC_TIME = "mobi.garlavel.app.Prefs.TIMEZONE_DATE_SYNC_KEY"
    }
}
