/*
 * Provides the chat list from the local cache or the backend, rewriting the cache with each
 * backend response and falling back to the cache when the backend call fails. It also checks
 * whether a direct chat between two users exists, deletes cached chats in the background and
 * exposes the backend stream of chat list updates for the signed-in user.
 */
package mobi.garlavel.messenger2

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class ChatListManager @Inject constructor(
    private val chatsRepository: ChatsRepository,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val authSessionManager: AuthSessionManager,
    private val chatBackendFacade: ChatBackendFacade
) {

    fun getChatListFromCache(): Observable<ChatListResponse> =
        chatsRepository.getSavedChats().take(1)

    /**
     * Only the first cached snapshot is used; an empty list triggers a backend load, and anything
     * else is returned as is.
     */
    fun getChatListFromCacheOrReload(): Observable<ChatListResponse> =
        chatsRepository.getSavedChats()
            .take(1)
            .switchMap { response: ChatListResponse ->
                if (response.chatList.isEmpty()) {
                    loadChatList()
                } else {
                    Observable.just(response)
                }
            }

    fun removeChatFromCache(chatName: String) {
        with(ChatUtils) {
            chatsRepository.deleteChat(chatName)
                .subscribeOn(Schedulers.io())
                .exSubscribe()
        }
    }

    fun subscribeToChatListUpdates(): Observable<ChatsListUpdatesEvent> {
        return chatBackendFacade.subscribeToChatsListUpdates(authSessionManager.authSession.uid)
    }

    fun isDirectChatWithUserExists(
        userId: String,
        otherUserId: String,
        useCacheOnly: Boolean = false
    ): Observable<Boolean> {
        // The chat id is derived from the two user ids. With useCacheOnly an error from the cache
        // passes through to the caller, while errors from the backend turn into false.
        val chatId = ChatUtils.generateDirectChatId(userId, otherUserId)
        return if (useCacheOnly) {
            chatsRepository.getChatFromCache(chatId).map { it.isSuccessful() }
        } else {
            chatBackendFacade.getChat(chatId, true).map { it.isSuccessful() }.onErrorResumeNext(Observable.just(false))
        }
    }

    /**
     * On error the failure is tracked and the first cached snapshot is emitted instead. Each
     * successful response rewrites the cache in a separate subscription whose completion is not
     * awaited.
     */
    fun loadChatList(singleRequest: Boolean = false): Observable<ChatListResponse> =
        chatBackendFacade.getChatList(singleRequest = singleRequest)
            .doOnError { chatAnalyticsManager.trackChatListOpenError() }
            .doOnNext { response ->
                chatsRepository.rewriteChatsCache(response.chatList).subscribe()
            }
            .onErrorResumeNext(getChatListFromCache())
}
