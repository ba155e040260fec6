/*
 * Sets the background of the notification's parent remote view from the message's color, and
 * leaves it unchanged when ColorParser returns null.
 */
package app.notification.style

import android.widget.RemoteViews
import com.gnext.x.R
import viewcolor.ViewColorHelper
import mobi.garlavel.notifications.NotificationMessage
import colors.ColorParser

class NotificationParentViewStyler {

    fun applyParentViewColor(view: RemoteViews, notificationParams: NotificationMessage) {
        ColorParser.parse(notificationParams.color)
            ?.let { color -> ViewColorHelper.setBackgroundColor(view, R.id.notificationParentView, color) }
    }
}
