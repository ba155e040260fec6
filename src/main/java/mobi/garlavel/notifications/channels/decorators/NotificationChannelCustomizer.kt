package mobi.garlavel.notifications.channels.decorators

import android.app.NotificationChannel
import mobi.garlavel.notifications.channels.NotificationChannelParams

/**
 * Changes one aspect of a notification channel (its sound, for example) before it is registered.
 */
interface NotificationChannelCustomizer {

    fun customize(params: NotificationChannelParams, notificationChannel: NotificationChannel)
}
