/*
 * Chooses the collapsed notification layout: the picture layout for banners or for messages
 * without chat data, and the chat layout otherwise.
 */
package mobi.garlavel.notifications

import com.gnext.x.R
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType

class CollapsedLayoutResolver {

    fun getCollapsedLayoutId(notificationParams: MessageParams): Int {
        val visualType = notificationParams.fullscreenContextData?.visualType
        val isBanner = visualType == FullscreenNotificationVisualType.BANNER
        val hasChatData = notificationParams.chatData != null

        // A null fullscreenContextData counts as non-banner, so the choice then turns on chatData
        // alone.
        return if (isBanner || !hasChatData) {
            R.layout.view_notification_with_picture_collapsed
        } else {
            R.layout.view_notification_appearance_chat_collapsed
        }
    }
}
