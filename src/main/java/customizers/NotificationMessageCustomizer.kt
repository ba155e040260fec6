package customizers

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import mobi.garlavel.notifications.NotificationMessage

/**
 * Sets one aspect of a custom view notification on its builder and views before they are used.
 */
fun interface NotificationMessageCustomizer {

    fun customize(
        pushCause: String?,
        notificationParams: NotificationMessage,
        builder: NotificationCompat.Builder,
        collapsedLayout: RemoteViews,
        expandedLayout: RemoteViews?
    )
}
