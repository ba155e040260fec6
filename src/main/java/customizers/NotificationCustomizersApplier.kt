package customizers

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import mobi.garlavel.notifications.NotificationMessage

/**
 * Runs every customizer over a custom view notification, in the order of the set.
 */
class NotificationCustomizersApplier(
    private val customizers: Set<NotificationMessageCustomizer>
) {

    fun applyCustomizers(
        pushCause: String?,
        notificationParams: NotificationMessage,
        builder: NotificationCompat.Builder,
        collapsedLayout: RemoteViews,
        expandedLayout: RemoteViews?
    ) {
        customizers.forEach {
            it.customize(pushCause, notificationParams, builder, collapsedLayout, expandedLayout)
        }
    }
}
