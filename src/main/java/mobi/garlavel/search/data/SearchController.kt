/*
 * Runs a paged search over a repository and shows the pages in the RecyclerView's SearchAdapter.
 * Queries from doSearch and load-more signals from the pagination controller each go through their
 * own switchMap stream. subscribeToResults merges the two and handles them on the main thread. The
 * two streams share lastSearchQuery, packOfItemsToLoadBeginsWith, hasNext and loading: a new query
 * resets the pack key, and each received page sets the key for the next one. attach sets the
 * adapter and repository and starts the subscription, and a query sent before it is kept and
 * replayed then.
 */
package mobi.garlavel.search.data

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.paginator.recycler.LoadingListItemCreator
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.view.WrapperViewHolder

class SearchController<T : Feed<*>> : Controller, Pagination.PositionProvider, Pagination.StatusProvider, Pagination.Callback {

    private val disposables = CompositeDisposable()

    private var lastSearchQuery: String? = null

    /**
     * Keeps only the latest query, so a query sent before attach still reaches the stream that
     * attach subscribes.
     */
    private val searchRequestsPipe = BehaviorSubject.create<String>()

    private val paginationSubject = PublishSubject.create<Unit>()

    /**
     * Key of the next page to request. Null means the next data result is the first page of a
     * query, which replaces the adapter's items instead of being appended.
     */
    private var packOfItemsToLoadBeginsWith: String? = null

    private lateinit var adapter: SearchAdapter<T>

    private var doOnDataChanged: Action? = null

    private var doOnError: Consumer<Throwable>? = null

    private var doOnLoading: Action? = null

    private var loading = false

    /**
     * Replaced by a configured controller in attach and set to null in detach.
     */
    private var paginationController: PaginationController? = PaginationController(this, this, this)

    private var hasNext: Boolean = false

    private lateinit var repository: SearchRepository<T>

    fun attach(recyclerView: RecyclerView, doOnLoading: Action, doOnDataChanged: Action, doOnError: Consumer<Throwable>, repository: SearchRepository<T>) {
        this.doOnDataChanged = doOnDataChanged
        @Suppress("UNCHECKED_CAST")
        this.adapter = recyclerView.adapter as SearchAdapter<T>
        this.doOnError = doOnError
        this.doOnLoading = doOnLoading
        this.repository = repository
        subscribeToResults()

        paginationController = PaginationController(this, this, this).apply {
            threshold = 15
            addLoadingListItem(CustomLoadingListItemCreator(), null)
            attach(recyclerView)
            // hasNext is false until a page reports more, so the load-more loader stays off at
            // first.
            setLoadMoreWithLoader(hasNext, getLoaderPosition())
        }
    }

    class CustomLoadingListItemCreator : LoadingListItemCreator {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            WrapperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.request_item_layout, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private fun getUserSearchPipeObservable(): Observable<RxResult<T>> {
        return searchRequestsPipe
                .switchMap {
                    //same query with results already shown: nothing to request
                    //otherwise request new data
                    if (it == lastSearchQuery && adapter.itemCount != 0) {
                        Observable.empty()
                    } else {
                        // A new query starts from the first page. Changing the key also makes any
                        // page still loading for the old query fail the filter in
                        // getPaginationObservable.
                        packOfItemsToLoadBeginsWith = null
                        hasNext = false
                        getSearchQueryResults(it).doOnSubscribe {
                            loading = true
                            doOnLoading?.run()
                        }

                    }
                }
    }

    private fun getPaginationObservable(): Observable<RxResult<T>> {
        return paginationSubject
                .switchMap {
                    // Continues the last query from the key of the previously received pack.
                    // A pack is dropped if a new search has reset the key in the meantime.
                    val packKey = packOfItemsToLoadBeginsWith
                    // getSearchQueryResults reads the key when called, so packKey is the key
                    // actually sent. The filter runs on the main thread, where the key is changed.
                    getSearchQueryResults(lastSearchQuery).doOnSubscribe { loading = true }
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter { packKey == packOfItemsToLoadBeginsWith }
                }
    }


    private fun getSearchQueryResults(query: String?): Observable<RxResult<T>> {
        // Pagination passes lastSearchQuery back, so it keeps the same query there.
        lastSearchQuery = query
        return repository.requestSearchResult(query, packOfItemsToLoadBeginsWith)
                .map { RxResult(it) }
                .onErrorReturn { RxResult(error = it) }
                .subscribeOn(Schedulers.io())
    }

    private fun subscribeToResults() {
        Observable.merge(getUserSearchPipeObservable(), getPaginationObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach {
                    // Runs for data and error results alike, so the loader state is cleared either
                    // way.
                    loading = false
                }
                .subscribe(
                        {
                            if (it.hasData()) {
                                // Must be read before the next line overwrites the key. A fresh
                                // query has a null key, so its page replaces the list, while a
                                // page requested with a non-null key is appended.
                                val isFirstPack = packOfItemsToLoadBeginsWith == null
                                packOfItemsToLoadBeginsWith = extractNextPackKey(it.data!!)
                                updatePagination(it.data)
                                applyFeedToAdapter(it.data, isFirstPack)

                            } else if (it.hasError()) {
                                doOnError?.accept(it.error)
                            }

                        },
                        {
                            // Wrapped request errors never get here, so this handles only failures
                            // not turned into a result.
                            Assert.fail(it)
                        })
                .addToDisposable(disposables)
    }

    private fun applyFeedToAdapter(responseFeed: T, isFirstPack: Boolean) {
        if (isFirstPack) {
            adapter.updateData(responseFeed)
        } else {
            adapter.addData(responseFeed)
        }
        doOnDataChanged?.run()
    }

    private fun updatePagination(responseFeed: T) {
        // A feed without paging counts as having no next page, which turns the loader off.
        hasNext = responseFeed.paging?.hasNext() ?: false
        paginationController?.setLoadMoreWithLoader(hasNext, getLoaderPosition())
    }

    private fun extractNextPackKey(responseFeed: T): String? {
        return responseFeed.paging?.next

    }

    fun doSearch(query: String?) {
        // Null or blank queries are ignored and send nothing.
        if (!query.isNullOrBlank()) {
            searchRequestsPipe.onNext(query)
        }
    }

    override fun onLoadMore() {
        paginationSubject.onNext(Unit)
    }

    override fun getLoaderPosition(): Int {
        // The loader item goes right after the last adapter item.
        return adapter.itemCount
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun attach() {
        super.attach()
    }

    override fun detach() {
        // Stops both streams. Clearing keeps the composite usable for a later attach.
        disposables.clear()
        loading = false
        paginationController?.detach()
        paginationController = null
        super.detach()
    }

    companion object
}
