/*
 * Loads a chat's message history page by page, in two directions, from the backend and keeps the
 * local cache in step. Each direction has its own cursor, and each emitted response moves that
 * cursor forward. A null cursor makes the matching load return an empty response without sending a
 * request. Each non-empty backend page goes through mergeMessages, which reconciles the cache and
 * then emits the range as read back from the cache. attach must be called before any call that
 * relies on the default chat name.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse

class ChatMessagesLoader @Inject constructor(
        private val chatBackendFacade: ChatBackendFacade,
        private val chatMessagesRepository: ChatMessagesRepository
) {
    /**
     * A null cursor means that direction has no more to load, so the matching load method returns
     * an empty response.
     */
    private var latestMessageTs: Long? = 0
    private var earliestMessageTs: Long? = 0

    private val disposables = CompositeDisposable()
    /**
     * The default arguments read this, so a load called without chatName before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentChatName: String

    private var loadingUp = false
    private var loadingDown = false

    val isLoadingDown: Boolean get() = loadingDown
    val isLoadingUp: Boolean get() = loadingUp

    companion object {
        const val DEFAULT_LIMIT = 150
    }

    fun attach(chatName: String) {
        currentChatName = chatName
    }

    fun detach() {
        disposables.clear()
    }

    fun loadFromStart(limit: Int, chatName: String): Observable<ChatMessagesResponse> {
        // The upward page starts from the largest possible timestamp and goes out as a single
        // request.
        return this.loadMoreUp(Long.MAX_VALUE, limit, chatName, true)
    }

    fun loadMoreDown(
            ts: Long? = latestMessageTs,
            limit: Int = DEFAULT_LIMIT,
            chatName: String = currentChatName) = ts?.let {
        // The down cursor takes the response's down value, which may be null and so end downward
        // paging. loadingDown is set on subscribe and cleared when the stream ends or is disposed.
        chatBackendFacade
                .loadChatMessages(chatName, ts, "prev", limit)
                .switchMap { resp ->
                    if (resp.messages.isNotEmpty()) {
                        mergeMessages(resp.messages, ts, "prev", limit, chatName)
                    } else Observable.just(resp)
                }
                .doOnSubscribe { loadingDown = true }
                .doOnNext { latestMessageTs = it.down }
                .doFinally { loadingDown = false }
    } ?: Observable.just(ChatMessagesResponse(arrayListOf(), null, null))

    fun loadMoreUp(
            ts: Long? = earliestMessageTs,
            limit: Int = DEFAULT_LIMIT,
            chatName: String = currentChatName,
            singleRequest: Boolean = false
    ) = ts?.let {
        chatBackendFacade
                .loadChatMessages(chatName, ts, "next", limit, singleRequest = singleRequest)
                .switchMap { resp ->
                    if (resp.messages.isNotEmpty())
                        mergeMessages(resp.messages, ts, "next", limit, chatName)
                    else Observable.just(resp)
                }
                .onErrorResumeNext(Function<Throwable, ObservableSource<ChatMessagesResponse>> {
                    // On any error, the page is read from the cache instead, going up from the
                    // same ts.
                    chatMessagesRepository.getCachedMessagesUp(chatName, ts)
                })
                .doOnNext {
                    // A null up value keeps the previous cursor rather than clearing it.
                    earliestMessageTs = it.up ?: earliestMessageTs
                }
                .doOnSubscribe { loadingUp = true }
                .doFinally { loadingUp = false }
    } ?: Observable.just(ChatMessagesResponse(arrayListOf(), null, null))

    /**
     * Unlike loadMoreUp, a null cursor here reads from Long.MAX_VALUE, and the cursor takes up
     * even when it is null.
     */
    fun loadMoreUpFromCache(
            ts: Long? = earliestMessageTs,
            limit: Int = DEFAULT_LIMIT,
            chatName: String = currentChatName) =
            chatMessagesRepository
                    .getCachedMessagesUp(chatName, ts ?: Long.MAX_VALUE, limit)
                    .doOnNext { earliestMessageTs = it.up }

    fun updateTimestamps(
            latestTs: Long? = -1,
            earliestTs: Long? = -1
    ) {
        // A value of -1 leaves the cursor unchanged and null is ignored. The latest cursor is
        // stored one past the given value, so 500 becomes 501.
        if (latestTs != null && latestTs != -1L) latestMessageTs = latestTs + 1
        // Here null is stored and clears the up cursor, while any value other than -1 replaces it.
        if (earliestTs == null || earliestTs != -1L) earliestMessageTs = earliestTs
    }

    // Drops cached messages of the range that the server no longer returns, stores the new ones
    // and re-reads the range from the cache.
    @WorkerThread
    private fun mergeMessages(
            newMessages: List<ChatMessage>,
            ts: Long,
            loadDirection: String,
            limit: Int,
            chatName: String) =
            chatMessagesRepository.getCachedMessages(chatName, ts, loadDirection, limit)
                    .switchMapCompletable { cached ->
                        val groupedNewMessages = newMessages.groupBy { it.id }
                        // For example, cached ids 1, 2, 3 and new ids 2, 3, 4 give [1] to delete,
                        // and all new messages are still saved.
                        val messagesIdsToDelete = cached.messages.map {
                            it.id
                        }.filter { id -> !groupedNewMessages.containsKey(id) }

                        // concatWith starts the save only after the delete completes, and the
                        // final cache read runs after both; that read passes no limit.
                        chatMessagesRepository.deleteMessageByIds(messagesIdsToDelete)
                                .concatWith(
                                        chatMessagesRepository.saveNewMessages(newMessages, chatName))
                    }
                    .andThen(
                            chatMessagesRepository.getCachedMessages(chatName, ts, loadDirection))
}
