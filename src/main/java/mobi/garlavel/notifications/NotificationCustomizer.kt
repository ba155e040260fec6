package mobi.garlavel.notifications

import androidx.core.app.NotificationCompat

/**
 * Sets one aspect of a push notification (texts, intents, style, sound...) on the builder before
 * it is built. Every customizer of the bound set runs on the same builder.
 */
interface NotificationCustomizer {

    fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder)
}
