/*
 * Loads a chat's operators page by page with a cursor, driven by a PaginationController bound to
 * the RecyclerView. attach must come before reload, because load reads chatName and the loader
 * position reads recyclerView. reload clears the cursor and routes its page to initialDataSubject,
 * while the paginator's load-more callback calls load(false), whose pages go to newDataSubject.
 * isDataLoading is true while a request runs, and the paginator reads it to avoid asking again.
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

/**
 * Pages the operators of a chat by cursor. The first page of each reload comes on
 * [initialDataObservable], later pages on [newDataObservable]; errors on [errorObservable].
 */
class ChatOperatorsPaginationController @Inject constructor(
    private val backendFacade: ChatBackendFacade
) {
    private lateinit var chatName: String
    private lateinit var recyclerView: RecyclerView
    private var nextCursor: String? = null
    private var loadDisposable: Disposable? = null
    private var isDataLoading = false

    private val initialDataSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val newDataSubject = PublishSubject.create<ChatOperatorsResponse>()
    private val errorSubject = PublishSubject.create<Throwable>()

    val initialDataObservable: Observable<ChatOperatorsResponse> = initialDataSubject
    val newDataObservable: Observable<ChatOperatorsResponse> = newDataSubject
    val errorObservable: Observable<Throwable> = errorSubject

    private val paginationController = PaginationController(
        object : Pagination.PositionProvider {
            // The loader position is the adapter's item count, or 0 while no adapter is set.
            override fun getLoaderPosition(): Int = recyclerView.adapter?.itemCount ?: 0
        },
        object : Pagination.StatusProvider {
            override fun isLoading(): Boolean = isDataLoading
        },
        object : Pagination.Callback {
            override fun onLoadMore() {
                load(false)
            }
        }
    )

    fun attach(name: String, list: RecyclerView) {
        chatName = name
        recyclerView = list
        paginationController.attach(list)
        paginationController.setThreshold(THRESHOLD)
        // Load-more stays off until a page reports hasMore.
        paginationController.setLoadMore(false)
    }

    fun detach() {
        loadDisposable.safeDispose()
        if (paginationController.isAttached()) {
            paginationController.detach()
        }
    }

    /**
     * Loads the list again from its first page.
     */
    fun reload() {
        nextCursor = null
        load(true)
    }

    private fun load(initial: Boolean) {
        // A new load disposes the one in flight, so a reload during a page load drops that page;
        // doFinally then clears isDataLoading for the new request.
        loadDisposable.safeDispose()
        loadDisposable = backendFacade.loadChatOperators(chatName, nextCursor, LOAD_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isDataLoading = true }
            .doFinally { isDataLoading = false }
            .safeResponseSubscribe(
                { response ->
                    nextCursor = response.next
                    paginationController.setLoadMore(response.hasMore())
                    if (initial) initialDataSubject.onNext(response) else newDataSubject.onNext(response)
                },
                { error -> errorSubject.onNext(error) }
            )
    }

    companion object {
        /**
         * Page size sent to the backend with each request.
         */
        private const val LOAD_LIMIT = 100
        private const val THRESHOLD = 20
    }
}
