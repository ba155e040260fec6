/*
 * Reads and writes cached chats through two DAOs and returns Rx streams that do nothing until
 * subscribed. Reads map stored entities to API models, and writes map models to entities. Deleting
 * a chat removes its row and then its messages. Rewriting the cache clears every chat before
 * inserting the new list.
 */
package mobi.garlavel.messenger2.ui.chatlist

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse

class ChatsRepository @Inject constructor(
        private val chatEntityDao: ChatEntityDao,
        private val chatMessagesEntityDao: ChatMessagesEntityDao
) {

    fun getChatFromCache(chatName: String): Observable<SafeResponse<Chat>> {
        return chatEntityDao.getChatByName(chatName)
                .toObservable()
                .map { SafeResponse(it.toApiModel()) }
                .onErrorResumeNext { e: Throwable -> Observable.just(SafeResponse(e)) }
    }

    fun updateChatsCache(chats: List<Chat>): Completable {
        return chatEntityDao.insertAll(chats.map { it.toEntity() })
    }

    fun deleteChat(chatName: String): Completable {
        return chatEntityDao.deleteByName(chatName)
                .andThen(chatMessagesEntityDao.deleteByChatName(chatName))
    }

    fun rewriteChatsCache(chats: List<Chat>): Completable {
        // An empty list leaves the chat cache empty.
        return chatEntityDao.deleteAll()
                .andThen(chatEntityDao.insertAll(chats.map { it.toEntity() }))
    }

    fun getSavedChats(): Observable<ChatListResponse> {
        return chatEntityDao.getJoinedChats()
                .map { ChatListResponse(it.map { chat -> chat.toApiModel() }) }
    }
}
