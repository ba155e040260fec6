package thumbs

import android.view.View
import android.widget.RemoteViews
import com.gnext.x.R

/**
 * Shows the picture area of a custom view notification when the message has a picture. Until the
 * picture is loaded the placeholder stands in its place.
 */
class NotificationThumbEditor {

    fun applyThumb(remoteViews: RemoteViews, pictureUrl: String?, isPremium: Boolean, isExpanded: Boolean) {
        val hasPicture = !pictureUrl.isNullOrEmpty()
        remoteViews.setViewVisibility(R.id.notificationPictureContainer, if (hasPicture) View.VISIBLE else View.GONE)
        if (hasPicture) {
            remoteViews.setViewVisibility(R.id.notificationPicture, View.GONE)
            remoteViews.setViewVisibility(R.id.notificationPlaceholder, View.VISIBLE)
        }
        // Without a picture a collapsed text keeps to one line.
        remoteViews.setBoolean(R.id.text, "setSingleLine", !hasPicture && !isExpanded)
    }
}
