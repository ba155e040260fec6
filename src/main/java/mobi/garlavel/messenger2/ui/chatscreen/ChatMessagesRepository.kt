/*
 * Wraps the chat-message DAO so callers work with ChatMessage models and ChatMessagesResponse
 * pages instead of cache entities. Writes convert models to entities tagged with the chat name and
 * hand back the DAO's Completable unchanged. Reads fetch one page of entities, map each to its API
 * model and take the up and down cursors from the two ends of the page. Each read emits a single
 * page and then completes.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity
import mobi.garlavel.messenger2.cache.entities.getNextTimestamp
import mobi.garlavel.messenger2.cache.entities.getPreviousTimestamp
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.MessageStatus

class ChatMessagesRepository @Inject constructor(
    private val chatMessagesDao: ChatMessagesEntityDao
) {
    /**
     * The up cursor is taken from the last entity and the down cursor from the first, so the order
     * the DAO returns decides which message each cursor comes from. An empty page gives null for
     * both cursors.
     */
    private fun toDownResponse(entities: List<ChatMessageEntity>) =
        ChatMessagesResponse(
            messages = entities.map { it.toApiModel() },
            up = entities.lastOrNull()?.getPreviousTimestamp(),
            down = entities.firstOrNull()?.getNextTimestamp()
        )

    private fun toUpResponse(entities: List<ChatMessageEntity>) =
        ChatMessagesResponse(
            messages = entities.map { it.toApiModel() },
            up = entities.lastOrNull()?.getPreviousTimestamp(),
            down = entities.firstOrNull()?.getNextTimestamp()
        )

    /**
     * Only the exact string "next" selects getCachedMessagesUp; any other value, including a
     * misspelling, reads downward.
     */
    fun getCachedMessages(chatName: String, timestamp: Long, direction: String, limit: Int = 150): Observable<ChatMessagesResponse> =
        if (direction == "next") getCachedMessagesUp(chatName, timestamp, limit)
        else getCachedMessagesDown(chatName, timestamp, limit)

    fun saveNewMessage(message: ChatMessage, chatName: String): Completable =
        chatMessagesDao.insert(message.toEntity(chatName))

    fun saveNewMessages(messages: List<ChatMessage>, chatName: String): Completable =
        chatMessagesDao.insertAll(messages.map { it.toEntity(chatName) })

    fun updateMessageTimestampAndStatus(messageId: String, timestamp: Long, @MessageStatus status: Int): Completable =
        chatMessagesDao.updateMessageTimestampAndStatus(messageId, timestamp, status)

    fun updateMessageStatus(messageId: String, @MessageStatus status: Int): Completable =
        chatMessagesDao.updateMessageStatus(messageId, status)

    fun deleteMessageByLocalId(messageId: String): Completable = chatMessagesDao.deleteByLocalId(messageId)
    fun saveNewMessageOrReplace(message: ChatMessageEntity): Completable = chatMessagesDao.insert(message)
    /**
     * take(1) ends the stream after the first list the DAO emits, so a caller gets one snapshot
     * and later emissions are not delivered.
     */
    fun getCachedMessagesDown(chatName: String, timestamp: Long, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesDao.getChatMessagesDown(chatName, timestamp, limit)
            .map { toDownResponse(it) }
            .take(1)

    fun getCachedMessagesUp(chatName: String, timestamp: Long, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesDao.getChatMessagesUp(chatName, timestamp, limit)
            .map { toUpResponse(it) }
            .take(1)

    fun deleteMessageByIds(messageIds: List<String>): Completable =
        chatMessagesDao.deleteByMessageIds(messageIds)

    fun deleteOldMessages(chatName: String): Completable =
        chatMessagesDao.deleteOldMessages(chatName)
}
