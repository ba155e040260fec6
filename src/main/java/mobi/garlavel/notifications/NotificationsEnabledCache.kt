/*
 * Caches the notifications-enabled flag. It queries the manager again on legacy API levels, before
 * the first read, and whenever a refresh is pending.
 */
package mobi.garlavel.notifications

import androidx.core.app.NotificationManagerCompat
import platform.ApiLevel

class NotificationsEnabledCache(private val notificationManager: NotificationManagerCompat) {

    @Volatile
    private var cachedEnabled: Boolean? = null

    @Volatile
    private var refreshPending = true

    /**
     * After invalidate, every call queries the manager until refresh runs, because only refresh
     * clears refreshPending.
     */
    fun areNotificationsEnabled(): Boolean {
        if (ApiLevel.isLegacy() || refreshPending || cachedEnabled == null) {
            cachedEnabled = notificationManager.areNotificationsEnabled()
        }
        return cachedEnabled!!
    }

    fun invalidate() {
        refreshPending = true
    }

    fun refresh() {
        cachedEnabled = notificationManager.areNotificationsEnabled()
        refreshPending = false
    }
}
