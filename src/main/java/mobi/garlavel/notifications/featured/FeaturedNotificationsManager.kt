package mobi.garlavel.notifications.featured

import android.app.NotificationManager
import mobi.garlavel.notifications.NotificationTypes
import mobi.garlavel.notifications.channels.Channel

/**
 * Featured notices are posted under the featured channel id as tag and a fixed id.
 */
class FeaturedNotificationsManager(
    private val notificationManager: NotificationManager
) : IFeaturedNotificationManager {

    override fun cancelFeaturedNotification() {
        notificationManager.cancel(Channel.FEATURED.id, NotificationTypes.NOTIFICATION_FEATURED)
    }
}
