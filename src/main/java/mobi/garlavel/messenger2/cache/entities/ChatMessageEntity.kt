package mobi.garlavel.messenger2.cache.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagePayload
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.ServiceMessageChange

/**
 * A chat message as the chat cache stores it. A message is kept under the id it got on the
 * sender's device ([localMessageId]; the server id for messages of others), so the row of a message
 * being sent is replaced when the server confirms it. [messageId] is null until then. The local file
 * and its size are only set while a media message is being sent.
 */
@Entity(
    tableName = "chat_messages",
    indices = [Index("chatName"), Index("messageId")]
)
data class ChatMessageEntity(
    @PrimaryKey
    val localMessageId: String,
    val messageId: String?,
    @Embedded(prefix = "author_")
    val author: ChatUserEntity?,
    val timestamp: Long,
    @MessageStatus
    val status: Int,
    val text: String?,
    val chatName: String,
    @MessageType
    val messageType: Int,
    @Embedded(prefix = "inviter_")
    val inviter: ChatUserEntity?,
    val serviceChanges: List<ServiceMessageChange>?,
    val mediaFiles: List<ChatMediaFile>?,
    val localFileUri: String?,
    val localWidth: Int?,
    val localHeight: Int?
)

/**
 * One millisecond after this message, e.g. 1000 gives 1001; useful as an exclusive bound next to
 * it.
 */
fun ChatMessageEntity.getNextTimestamp(): Long = timestamp + 1

/**
 * One before, e.g. 1000 gives 999.
 */
fun ChatMessageEntity.getPreviousTimestamp(): Long = timestamp - 1

/**
 * A message without a server id has not been confirmed yet.
 */
val ChatMessageEntity.isLocal: Boolean get() = messageId == null

/**
 * Unconfirmed messages keep their local id, so they stay addressable until the server id arrives.
 */
fun ChatMessageEntity.toApiModel(): ChatMessage {
    return ChatMessage(
        id = messageId ?: localMessageId,
        author = author.toApiModel(),
        timestamp = timestamp,
        status = status,
        text = text,
        payload = ChatMessagePayload(
            localMessageId,
            localFileUri,
            localWidth,
            localHeight
        ),
        type = messageType,
        inviter = inviter.toApiModel(),
        mediaFiles = mediaFiles,
        serviceMessageChanges = serviceChanges
    )
}

/**
 * The local id from the payload wins over the server id. The local file URI and sizes are always
 * stored as null.
 */
fun ChatMessage.toEntity(chatName: String): ChatMessageEntity {
    return ChatMessageEntity(
        payload?.localId ?: id,
        id,
        author?.toEntity(),
        timestamp,
        status,
        text,
        chatName,
        type,
        inviter?.toEntity(),
        serviceMessageChanges,
        mediaFiles,
        null,
        null,
        null
    )
}
