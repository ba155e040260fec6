package experiments

import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.notifications.pushCause

/**
 * Tells the notifications that are drawn in the chat look: a message push ("messenger") that carries
 * the chat it comes from. Such a notification gets no expanded view when it has no picture.
 */
class ChatAppearanceExperimentManager {

    fun isChatNotification(message: NotificationMessage): Boolean =
        message.pushCause == "messenger" && message.chatData != null
}
