package builders

import android.app.Notification
import mobi.garlavel.notifications.NotificationMessage

/**
 * Turns a push message into a notification with custom views, posted on the given channel.
 */
interface NotificationBuilder {

    fun build(notificationChannelId: String, notificationParams: NotificationMessage): Notification
}
