package mobi.garlavel.notifications.decorators.progress

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

/**
 * Params built with progress (the placeholder shown while a push picture loads) get an
 * indeterminate progress bar.
 */
class ProgressNotificationCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        if (params.withProgress) {
            builder.setProgress(0, 0, true)
        }
    }
}
