/*
 * A chat list entry carrying a fixed list of media files. It passes 7 and messageType 2 to
 * BaseChatAdapterMessage.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.MessageStatus

class ChatOtherFileMessage(
    id: String,
    @MessageStatus
    status: Int,
    timestamp: Long,
    userEntity: ChatUserEntity?,
    uiInfo: UIInfo,
    //Should not be changed later
    val files: List<ChatMediaFile>
) : BaseChatAdapterMessage(
    7, id, status, timestamp, userEntity, uiInfo,
    messageType = 2
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatOtherFileMessage

        // List equality compares the files element by element, so entries with equal base fields
        // but different files count as different.
        if (files != other.files) return false

        return true
    }
}
