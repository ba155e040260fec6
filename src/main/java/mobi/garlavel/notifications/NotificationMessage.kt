package mobi.garlavel.notifications

import java.io.Serializable
import mobi.garlavel.notifications.fullscreen.entity.FullscreenContextData

/**
 * A push message as the custom notification views and the fullscreen notification screen show it.
 * Colours are strings as the server sends them.
 */
data class NotificationMessage(
    val title: String? = null,
    val text: String? = null,
    val subtitle: String? = null,
    val pictureUrl: String? = null,
    val imageUrl: String? = null,
    val isPremium: Boolean = false,
    val color: String? = null,
    val textColor: String? = null,
    val cause: String? = null,
    val fullscreenContent: String? = null,
    val fullscreenContextData: FullscreenContextData? = null,
    val chatData: NotificationChatData? = null
) : Serializable

/**
 * The cause the push was sent for ("messenger", "smile_comment"...), null when it names none.
 */
val NotificationMessage.pushCause: String?
    get() = cause
