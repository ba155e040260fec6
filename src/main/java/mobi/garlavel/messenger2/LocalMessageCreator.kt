/*
 * Builds the cache entity for a message the current user is sending, before any server copy of it
 * exists.
 */
package mobi.garlavel.messenger2

import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity
import mobi.garlavel.messenger2.cache.entities.ChatUserEntity
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.social.auth.AuthSessionManager

object LocalMessageCreator {

    fun createLocalMessage(
        chatName: String,
        text: String?,
        @MessageType messageType: Int,
        localFileUri: String?,
        localHeight: Int?,
        localWidth: Int?
    ): ChatMessageEntity {
        // The entity gets a fresh local id, the session user's uid as author, the current time and
        // status 3, with no attachments. The local width is passed before the local height, the
        // reverse of this method's parameter order.
        return ChatMessageEntity(
            ChatUtils.generateLocalId(),
            null,
            ChatUserEntity(AuthSessionManager.getSession().uid, "", null, null, 0L, -1, false),
            System.currentTimeMillis(),
            3, // sending status
            text,
            chatName,
            messageType,
            null,
            null,
            emptyList<ChatMediaFile>(),
            localFileUri,
            localWidth,
            localHeight
        )
    }
}
