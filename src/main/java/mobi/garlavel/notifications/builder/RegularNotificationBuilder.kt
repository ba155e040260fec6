/*
 * Turns a channel id plus NotificationParams into a platform Notification. It creates a
 * NotificationCompat.Builder bound to that channel, lets NotificationCustomizersApplier fill in
 * every field, then builds; nothing is set here directly.
 */
package mobi.garlavel.notifications.builder

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier
import mobi.garlavel.notifications.id

class RegularNotificationBuilder @Inject constructor(
        private val context: Context,
        private val notificationCustomizersApplier: NotificationCustomizersApplier
) : NotificationBuilder {

    override fun buildNotification(notificationChannelId: String, notificationParams: NotificationParams): Notification =
            NotificationCompat.
            Builder(context, notificationChannelId).also {
                // The customizers must run before build(), because build() takes the builder's
                // state at that moment and later changes would be lost.
                notificationCustomizersApplier.applyCustomizers(notificationParams.id, notificationParams, it)
            }.build()
}
