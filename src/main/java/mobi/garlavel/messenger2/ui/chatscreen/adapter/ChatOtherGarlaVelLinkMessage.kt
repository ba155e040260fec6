/*
 * A chat list entry holding an optional contentId. It passes 4 and messageType 1 to
 * BaseChatAdapterMessage.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.MessageStatus

class ChatOtherGarlaVelLinkMessage(
    id: String,
    @MessageStatus
    status: Int,
    timestamp: Long,
    userEntity: ChatUserEntity?,
    uiInfo: UIInfo,
    //Should not be changed later
    val contentId: String?
) : BaseChatAdapterMessage(
    4, id, status,
    timestamp, userEntity, uiInfo, messageType = 1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatOtherGarlaVelLinkMessage

        // Two null contentIds compare equal here, so entries lacking an id match when the base
        // fields do.
        if (contentId != other.contentId) return false

        return true
    }
}
