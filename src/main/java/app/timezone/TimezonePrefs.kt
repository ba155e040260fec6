/*
 * Stores the last sent time zone id and its sync time in Preferences, which TimeZoneUpdater reads
 * to decide whether to resend.
 */
package app.timezone

import prefs.Preferences

class TimezonePrefs(private val prefs: Preferences) {

    fun getTimezone(): String? = prefs.getString(TIMEZONE_KEY, null)

    /**
     * Defaults to 0 when never set, which makes the time zone look stale.
     */
    fun getLastSyncTime(): Long = prefs.getLong(TIMEZONE_DATE_SYNC_KEY, 0L)

    fun setLastSyncTime(time: Long) {
        prefs.putLong(TIMEZONE_DATE_SYNC_KEY, time)
    }

    fun setTimezone(timezone: String) {
        prefs.putString(TIMEZONE_KEY, timezone)
    }

    companion object {
        private const val TIMEZONE_KEY = "prefs.TIMEZONE_KEY"
        private const val TIMEZONE_DATE_SYNC_KEY = "prefs.TIMEZONE_DATE_SYNC_KEY"
    }
}
