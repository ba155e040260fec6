/*
 * Pages through a chat's operators, filtered by a search query, and emits each page on
 * newDataObservable and each failure on errorObservable. Call attach first, then setNewQuery,
 * which resets the cursor and hooks the pagination controller to the list. After that, the
 * controller's callback calls load, and the providers give it the list's item count and the shared
 * isDataLoading flag. stop turns off load-more and cancels the running request.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.pagination.PaginationController

class SearchOperatorsPaginationController @Inject constructor(
    private val backendFacade: ChatBackendFacade
) {
    private lateinit var pagingRecyclerView: RecyclerView
    /**
     * A null cursor means the first page; it is set from response.next after each page and cleared
     * again by setNewQuery.
     */
    private var nextCursor: String? = null
    private var loadDisposable: Disposable? = null
    private lateinit var chatName: String
    private var query: String? = null

    /**
     * Read by LoadingStatusProvider; set to true when a request is subscribed and back to false in
     * doFinally.
     */
    private var isDataLoading = false

    private val newDataSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val errorSubject = PublishSubject.create<Throwable>()

    val newDataObservable: Observable<ChatOperatorsResponse> = newDataSubject
    val errorObservable: Observable<Throwable> = errorSubject

    private val paginationController = PaginationController(
        LoaderPositionProvider(),
        LoadingStatusProvider(),
        CallbackProvider()
    )

    /**
     * attach must have run first, because pagingRecyclerView is lateinit and reading it earlier
     * throws.
     */
    private fun setupPagination(needShowLoadOnStart: Boolean) {
        paginationController.apply {
            attach(pagingRecyclerView)
            setLoadMore(needShowLoadOnStart)
            setThreshold(SEARCH_THRESHOLD)
        }
    }

    fun attach(name: String, list: RecyclerView) {
        this.chatName = name
        this.pagingRecyclerView = list
    }

    fun load() {
        // Cancels any earlier request so that only one response at a time updates nextCursor and
        // emits.
        loadDisposable.safeDispose()
        // Asks for up to LOAD_OPERATORS_LIMIT operators from the current cursor with the current
        // query, on the io scheduler, and handles the result on the main thread.
        loadDisposable = backendFacade.loadChatOperators(
            chatName,
            nextCursor,
            LOAD_OPERATORS_LIMIT,
            query
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLoadStarted(it) }
            .doFinally { onLoadFinished() }
            .safeResponseSubscribe(
                { response ->
                    paginationController.setLoadMore(response.hasMore())
                    nextCursor = response.next
                    newDataSubject.onNext(response)
                },
                { error -> errorSubject.onNext(error) }
            )
    }

    /**
     * Cancels the running request, swaps the query and reattaches pagination with the cursor
     * cleared, so the next load starts from the first page; hasMore is the starting load-more
     * state, and load is not called here.
     */
    fun setNewQuery(newQuery: String, hasMore: Boolean) {
        loadDisposable.safeDispose()
        query = newQuery
        // Detaches first because setupPagination attaches again.
        if (paginationController.isAttached()) {
            paginationController.detach()
        }
        nextCursor = null
        setupPagination(hasMore)
    }

    /**
     * Turns off load-more while pagination is attached so the list stops asking for pages, then
     * cancels any request.
     */
    fun stop() {
        if (paginationController.isAttached()) {
            paginationController.setLoadMore(false)
        }
        loadDisposable.safeDispose()
    }

    private fun onLoadStarted(disposable: Disposable) {
        isDataLoading = true
    }

    private fun onLoadFinished() {
        isDataLoading = false
    }

    private inner class LoaderPositionProvider : Pagination.PositionProvider {
        /**
         * The loader goes after the last item, at itemCount; it falls back to 0 when the list has
         * no adapter.
         */
        override fun getLoaderPosition(): Int = pagingRecyclerView.adapter?.itemCount ?: 0
    }

    private inner class LoadingStatusProvider : Pagination.StatusProvider {
        override fun isLoading(): Boolean = isDataLoading
    }

    private inner class CallbackProvider : Pagination.Callback {
        /**
         * Loads the next page with whatever cursor and query are stored.
         */
        override fun onLoadMore() {
            load()
        }
    }

    companion object {
        private const val LOAD_OPERATORS_LIMIT = 200
        private const val SEARCH_THRESHOLD = 50
    }

}
