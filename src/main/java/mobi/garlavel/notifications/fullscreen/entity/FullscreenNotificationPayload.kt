package mobi.garlavel.notifications.fullscreen.entity

import java.io.Serializable
import mobi.garlavel.notifications.NotificationMessage

/**
 * What a fullscreen notification screen shows: the message and how to present it, with the intent
 * it opens on its action.
 */
data class FullscreenNotificationPayload(
    val message: NotificationMessage?,
    val contextData: FullscreenContextData?,
    val actionUri: String? = null
) : Serializable
