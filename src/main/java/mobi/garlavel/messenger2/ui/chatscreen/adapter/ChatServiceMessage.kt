/*
 * A chat list entry for a service event. It stores an optional inviter, an optional list of
 * changes and a type. It forwards that same type as messageType to BaseChatAdapterMessage, with 5
 * as the first argument.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.ServiceMessageChange

class ChatServiceMessage(
    id: String,
    @MessageStatus
    status: Int,
    timestamp: Long,
    userEntity: ChatUserEntity?,
    uiInfo: UIInfo,
    //Should not be changed later
    val inviter: ChatUserEntity?,
    @MessageType
    val type: Int,
    //Should not be changed later
    val changes: List<ServiceMessageChange>?
) : BaseChatAdapterMessage(
    5, id, status,
    timestamp, userEntity, uiInfo, messageType = type
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatServiceMessage

        // inviter and changes may each be null, and two nulls compare equal. type is compared here
        // directly, apart from whatever the base compares.
        if (inviter != other.inviter) return false
        if (type != other.type) return false
        if (changes != other.changes) return false

        return true
    }
}
