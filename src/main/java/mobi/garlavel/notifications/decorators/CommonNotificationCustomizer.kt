/*
 * Copies the ticker, title and text from the params onto the builder, then applies fixed settings
 * shared by every notification built through it; notificationId is not used.
 */
package mobi.garlavel.notifications.decorators

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class CommonNotificationCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        with(builder) {
            setTicker(params.ticker)
            setContentTitle(params.title)
            setContentText(params.text)
            setSmallIcon(R.drawable.icon_notify_featured)
            // Auto-cancel dismisses the notification on tap, and only-alert-once keeps later posts
            // under the same id from sounding again.
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setOngoing(false)
        }
    }
}
