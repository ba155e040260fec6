package mobi.garlavel.notifications.builder

import android.app.Notification
import mobi.garlavel.notifications.NotificationParams

/**
 * Turns push params into a notification posted on the given channel.
 */
interface NotificationBuilder {

    fun buildNotification(notificationChannelId: String, notificationParams: NotificationParams): Notification
}
