/*
 * Chooses the expanded notification layout: the banner layout only for the BANNER visual type, and
 * the picture layout for any other type or when fullscreenContextData is null.
 */
package mobi.garlavel.notifications

import com.gnext.x.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType

class ExpandedLayoutResolver {

    fun getExpandedLayoutId(notificationParams: MessageParams): Int {
        val visualType = notificationParams.fullscreenContextData?.visualType
        return if (visualType == FullscreenNotificationVisualType.BANNER) {
            R.layout.view_notification_banner
        } else {
            R.layout.view_notification_with_picture_expanded
        }
    }
}
