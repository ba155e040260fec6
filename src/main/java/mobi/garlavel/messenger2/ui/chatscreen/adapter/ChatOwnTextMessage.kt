/*
 * A chat list entry holding a text string. It passes 0 and messageType 1 to
 * BaseChatAdapterMessage.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.MessageStatus

class ChatOwnTextMessage(
    id: String,
    @MessageStatus
    status: Int,
    timestamp: Long,
    userEntity: ChatUserEntity?,
    uiInfo: UIInfo,
    val text: String
) : BaseChatAdapterMessage(
    0, id, status,
    timestamp, userEntity, uiInfo, messageType = 1
) {

    override fun equals(other: Any?): Boolean {
        // Equality needs the same runtime class and equal base fields before the text is checked.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatOwnTextMessage

        if (text != other.text) return false

        return true
    }
}
