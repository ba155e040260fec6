/*
 * Sets the builder's defaults flags, choosing between DEFAULT_VIBRATE and no defaults at all.
 */
package mobi.garlavel.notifications.decorators.defaults

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class DefaultsNotificationCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // A value of 0 turns off all default sound, vibration and lights for the notification.
        builder.setDefaults(if (shouldVibrate()) NotificationCompat.DEFAULT_VIBRATE else 0)
    }

    private fun shouldVibrate() = false
}
