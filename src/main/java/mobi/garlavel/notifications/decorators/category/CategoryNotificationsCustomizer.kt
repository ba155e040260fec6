/*
 * Picks the notification category from the params' channel: the chat channel is tagged as a
 * message, and every other channel value falls back to social.
 */
package mobi.garlavel.notifications.decorators.category

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel

class CategoryNotificationsCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        val category = when (params.channel) {
            Channel.CHAT -> NotificationCompat.CATEGORY_MESSAGE
            else -> NotificationCompat.CATEGORY_SOCIAL
        }
        builder.setCategory(category)
    }
}
