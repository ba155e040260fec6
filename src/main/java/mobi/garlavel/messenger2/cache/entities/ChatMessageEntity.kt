package mobi.garlavel.messenger2.cache.entities

import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagePayload

/**
 * One millisecond after this message, e.g. 1000 gives 1001; useful as an exclusive bound next to
 * it.
 */
val ChatMessageEntity.nextTimestamp: Long get() = timestamp + 1

/**
 * One before, e.g. 1000 gives 999.
 */
val ChatMessageEntity.previousTimestamp: Long get() = timestamp - 1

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
