/*
 * A chat list entry with media files plus local data: a local URI and optional local width and
 * height. It also has a realFileMessageId which, unlike the other fields, is a var and may be
 * assigned after construction. It passes 6 and messageType 2 to BaseChatAdapterMessage.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.MessageStatus

class ChatOwnFileMessage(
    id: String,
    @MessageStatus
    status: Int,
    timestamp: Long,
    userEntity: ChatUserEntity?,
    uiInfo: UIInfo,
    var realFileMessageId: String?,
    val localUri: String?,
    val localWidth: Int?,
    val localHeight: Int?,
    //Should not be changed later
    val files: List<ChatMediaFile>
) : BaseChatAdapterMessage(
    6, id, status, timestamp, userEntity, uiInfo,
    messageType = 2
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatOwnFileMessage

        // Every local field takes part in the comparison. So assigning realFileMessageId later
        // makes the entry unequal to one built with the earlier value.
        if (realFileMessageId != other.realFileMessageId) return false
        if (localUri != other.localUri) return false
        if (localWidth != other.localWidth) return false
        if (localHeight != other.localHeight) return false
        if (files != other.files) return false

        return true
    }
}
