/*
 * Serves as the common base for chat list items, holding the values the adapter compares and
 * groups on. equals needs the same runtime class and all seven constructor values to match.
 * fromSameUser and isMine work from the sender's user ID, and message types 3 to 6 are treated as
 * service messages, which never group with a neighbour.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import mobi.garlavel.messenger.util.UserUtils
import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.models.MessageType

abstract class BaseChatAdapterMessage(
    @ChatAdapterViewType val viewType: Int,
    val id: String,
    @MessageStatus var status: Int,
    val timestamp: Long,
    val userEntity: ChatUserEntity?,
    val uiInfo: UIInfo,
    @MessageType val messageType: Int
) {

    /**
     * A service message on either side never counts as the same sender. Otherwise the user IDs are
     * compared, so two messages without a userEntity, or a null other beside a message with no
     * userEntity, both give null == null and return true.
     */
    fun fromSameUser(other: BaseChatAdapterMessage?): Boolean {
        return if (isServiceMessage() || other?.isServiceMessage() == true) {
            false
        } else {
            userEntity?.userId == other?.userEntity?.userId
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses are never equal, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as BaseChatAdapterMessage

        if (viewType != other.viewType) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (userEntity != other.userEntity) return false
        if (uiInfo != other.uiInfo) return false
        if (messageType != other.messageType) return false

        return true
    }

    fun isMine(): Boolean {
        return UserUtils.isCurrentUser(userEntity?.userId)
    }

    /**
     * Only the three "Other" subclasses qualify, and a service-type message of one of those
     * classes still returns false.
     */
    fun isFromOtherPerson(): Boolean = !isServiceMessage() && (this is ChatOtherTextMessage || this is ChatOtherGarlaVelLinkMessage || this is ChatOtherFileMessage)

    fun isServiceMessage(): Boolean = messageType == 3 || messageType == 4 || messageType == 5
            || messageType == 6

}
