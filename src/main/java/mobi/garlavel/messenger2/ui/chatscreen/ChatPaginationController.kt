/*
 * Connects a generic paginator on the chat RecyclerView with ChatMessagesLoader, which does the
 * loading in both directions. The paginator's end of the list maps to loading up, and its start
 * maps to loading down. The paginator asks the loader whether each side is busy and, near a
 * threshold, triggers a load. That load's response turns further paging on or off and is pushed to
 * the matching subject. attach must run before the paginator asks for positions, because the list
 * is held in a lateinit field.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.pagination.PaginationController

class ChatPaginationController @Inject constructor(private val chatMessagesLoader: ChatMessagesLoader) {
    private lateinit var recyclerView: RecyclerView
    private val paginationController = PaginationController(LoaderPositionProvider(), LoadingStatusProvider(), PaginationCallback())
    /**
     * PublishSubject does not replay, so pages emitted before a subscriber arrives are never seen
     * by it.
     */
    val upDataSubject = PublishSubject.create<ChatMessagesResponse>()
    val downDataSubject = PublishSubject.create<ChatMessagesResponse>()

    fun attach(chatName: String, latestMsgTs: Long?, earliestMsgTs: Long?, list: RecyclerView) {
        this.recyclerView = list

        chatMessagesLoader.apply {
            attach(chatName)
            updateTimestamps(
                latestTs = latestMsgTs,
                earliestTs = earliestMsgTs
            )
        }

        paginationController.apply {
            // Both directions start enabled; each response later sets its side from hasMoreUp or
            // hasMoreDown.
            attach(this@ChatPaginationController.recyclerView)
            setLoadMore(true)
            setLoadMoreFromStart(true)
            setThreshold(THRESHOLD)
        }
    }

    fun detach() {
        chatMessagesLoader.detach()
    }

    fun loadMoreDown(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreDown(ts, limit)

    fun loadMoreUp(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreUp(ts, limit)

    fun loadUpFromCache(ts: Long?, limit: Int = 150): Observable<ChatMessagesResponse> =
        chatMessagesLoader.loadMoreUpFromCache(ts, limit)

    fun setCanLoadMoreUp(loadMoreUp: Boolean) {
        paginationController.setLoadMore(loadMoreUp)
    }

    fun setCanLoadMoreDown(loadMoreBottom: Boolean) {
        paginationController.setLoadMoreFromStart(loadMoreBottom)
    }

    fun updateLatestMessageTimestamp(ts: Long) {
        chatMessagesLoader.updateTimestamps(latestTs = ts)
    }

    private inner class LoadingStatusProvider : Pagination.StatusProvider {
        override fun isLoading() = chatMessagesLoader.isLoadingUp

        override fun isLoadingFromStart() = chatMessagesLoader.isLoadingDown
    }

    private inner class PaginationCallback : Pagination.Callback {
        /**
         * The loader is called with no arguments, so its own default timestamp and limit apply
         * rather than the 150 default of the public methods here.
         */
        override fun onLoadMore() {
            chatMessagesLoader.loadMoreUp().exSubscribe(::applyUpResponse)
        }

        override fun onLoadMoreFromStart() {
            // Errors from a downward load are swallowed, so a failed page leaves the down flag as
            // it was.
            chatMessagesLoader.loadMoreDown().exSubscribe(::applyDownResponse, ::ignoreError)
        }

        private fun applyUpResponse(response: ChatMessagesResponse) {
            paginationController.setLoadMore(response.hasMoreUp())
            upDataSubject.onNext(response)
        }

        private fun applyDownResponse(response: ChatMessagesResponse) {
            paginationController.setLoadMoreFromStart(response.hasMoreDown())
            downDataSubject.onNext(response)
        }

        private fun ignoreError(throwable: Throwable) {
            //ignore
        }
    }

    private inner class LoaderPositionProvider : Pagination.PositionProvider {
        /**
         * The upward loader sits after the last adapter item, so its position is itemCount, or 0
         * while no adapter is set. The downward one is always at 0.
         */
        override fun getLoaderPosition(): Int = recyclerView.adapter?.itemCount ?: 0

        override fun getLoaderPositionFromStart() = 0
    }

    companion object {
        const val THRESHOLD = 50
    }
}
