/*
 * Colors a notification's remote-view title, text, app name and expand button, and in a separate
 * call its time views, all from the message's textColor; when ColorParser returns null, nothing is
 * changed.
 */
package app.notification.style

import android.annotation.TargetApi
import android.os.Build
import android.widget.RemoteViews
import com.gnext.x.R
import viewcolor.ViewColorHelper
import mobi.garlavel.notifications.NotificationMessage
import colors.ColorParser

class NotificationTextColorer {

    fun applyTextColors(view: RemoteViews, notificationParams: NotificationMessage) {
        ColorParser.parse(notificationParams.textColor)
            ?.let { color -> setTextColors(view, color) }
    }

    private fun setTextColors(view: RemoteViews, color: Int) {
        view.setTextColor(R.id.title, color)
        view.setTextColor(R.id.text, color)
        view.setTextColor(R.id.app_name_text, color)
        ViewColorHelper.setColorFilter(view, R.id.expand_button, color)
    }

    /**
     * The annotation only silences lint, and nothing here checks the version, so the caller
     * decides when this is called.
     */
    @TargetApi(Build.VERSION_CODES.P)
    fun applyTimeColors(view: RemoteViews, notificationParams: NotificationMessage) {
        ColorParser.parse(notificationParams.textColor)
            ?.let { color -> setTimeColors(view, color) }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun setTimeColors(view: RemoteViews, color: Int) {
        view.setTextColor(R.id.time_divider, color)
        view.setTextColor(R.id.time, color)
    }
}
