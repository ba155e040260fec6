/*
 * Reads active notifications without throwing: any error is logged, and an empty array is returned
 * instead.
 */
package mobi.garlavel.notifications

import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import assertions.Assertions

inline fun NotificationManager.getActiveNotificationsSafe(): Array<StatusBarNotification> = try {
    activeNotifications
} catch (e: Throwable) {
    Assertions.logError(e)
    emptyArray()
}
