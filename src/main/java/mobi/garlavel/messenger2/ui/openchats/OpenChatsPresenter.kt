/*
 * Shows a paged list of open chats from SearchOpenChatsRepository, with search,
 * connectivity-driven reloads and scroll-driven loading of further pages. Three streams are merged
 * into one subscription: reconnection, search text changes and load-more requests from
 * PaginationMaster. Their results reach processChatSearchResult on the main thread. The shared
 * packOfChatsToLoadBeginsWith holds the next-page token, and null means the next result replaces
 * the list instead of appending to it. attach must run before detach, because detach uses lateinit
 * fields that only attach sets.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.RxResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Unit

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.connection_status.NetworkConnectionStatusPresenter
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.pagination.PaginationController
import mobi.garlavel.rest.content.PagingList
import mobi.garlavel.social.auth.AuthSessionManager

class OpenChatsPresenter @Inject constructor(private val searchViewController: SearchViewController,
                                             private val connectivityMonitor: ConnectivityMonitor,
                                             private val authSessionManager: AuthSessionManager,
                                             private val messengerNavigator: NewMessengerNavigator,
                                             private val keyboardController: KeyboardController,
                                             private val chatScreenNavigator: ChatScreenNavigator,
                                             private val rxActivityResultManager: RxActivityResultManager,
                                             private val connectionStatusPresenter: NetworkConnectionStatusPresenter,
                                             private val openChatsSearchRepository: SearchOpenChatsRepository,
                                             private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : BasePresenter() {

    private lateinit var viewHolder: OpenChatsViewHolder
    private lateinit var adapter: OpenChatsAdapter
    private lateinit var paginationController: PaginationController
    /**
     * The query of the latest request, which load-more reuses so that further pages continue the
     * same search.
     */
    private var lastSearchQuery: String? = null
    /**
     * Next-page token taken from the last successful response. The connectivity and search streams
     * reset it to null before requesting, which makes the next result replace the adapter data.
     */
    private var packOfChatsToLoadBeginsWith: String? = null
    /**
     * Set when a request is subscribed and cleared on every event of the merged stream;
     * PaginationMaster reports it to the pagination controller.
     */
    private var isLoading = false
    private val paginationMaster = PaginationMaster()

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        adapter = OpenChatsAdapter(view.context, appFeaturesHelper.newChats.maxMembers, false)
        viewHolder = OpenChatsViewHolder(view)
        searchViewController.attach(view,
                view.findViewById(R.id.search_field_layout)!!,
                view.findViewById(R.id.viewListContainer)!!,
                view.findViewById(R.id.toolbar)!!
        )
        searchViewController.setSearchHint(R.string.messenger_open_chat_explore_search_placeholder)
        // A logged-in user opens the chat at once; otherwise the auth screen is opened first and
        // the chat opens only after a successful login.
        addDisposable(
                adapter.clicks.observeOn(AndroidSchedulers.mainThread()).subscribe { openChat ->
                    if (authSessionManager.isUserLoggedIn) {
                        goToChat(openChat)
                    } else {
                        // Auth is launched in doOnSubscribe, so it starts only once this result
                        // observer exists. take(1) before filter means only the first result for
                        // this request code counts, and anything but RESULT_OK completes without
                        // opening the chat.
                        addDisposable(
                                rxActivityResultManager.observeResult(REQUEST_CODE_OPEN_CHAT_AUTH).take(1).filter { it.resultCode == Activity.RESULT_OK }
                                        .doOnSubscribe {
                                            messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat")
                                        }.subscribe {
                                            // An open search is closed before navigating.
                                            if (!searchViewController.isSearchClosed) {
                                                searchViewController.closeSearch()
                                            }
                                            goToChat(openChat)
                                        })
                    }
                })
        viewHolder.setAdapter(adapter)

        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)

        // One PaginationMaster serves as position provider, status provider and load-more
        // callback.
        paginationController = PaginationController(paginationMaster, paginationMaster, paginationMaster)
        paginationController.setThreshold(15)
        paginationController.attach(viewHolder.containerView?.findViewById(R.id.rvOpenChats))
        subscribeToSearchResults()
    }

    override fun detach() {
        super.detach()
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
        connectionStatusPresenter.detach()
        searchViewController.detach()
        paginationController.detach()
    }

    /**
     * Returns true when the back press was used to close the search, and false to let the caller
     * handle it.
     */
    fun onBackPressed(): Boolean =
            if (searchViewController.isSearchClosed) {
                false
            } else {
                searchViewController.closeSearch()
                true
            }

    /**
     * Records the query and reads the current page token when called, which happens inside each
     * switchMap. Errors are wrapped into RxResult instead of being thrown, so a failed request
     * does not end the merged subscription.
     */
    private fun getSearchQueryResults(query: String? = null): Observable<RxResult<PagingList<Chat>>> {
        lastSearchQuery = query
        return openChatsSearchRepository.getOpenChats(query, packOfChatsToLoadBeginsWith)
                .map { RxResult(it) }
                .onErrorReturn { RxResult(it) }
                .doOnSubscribe { isLoading = true }
                .subscribeOn(Schedulers.io())
    }

    private fun goToChat(chat: Chat) {
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
        chatScreenNavigator.openChatScreen(
                chat = chat,
                byPush = true)
    }

    private fun processChatSearchResult(result: RxResult<PagingList<Chat>>) {
        if (result.hasData()) {
            // This must be read before the token is overwritten. For example, after a search
            // resets the token, a response with next token "t2" replaces the list. A later
            // load-more then sends "t2", finds a non-null token and appends.
            val needUpdateData = packOfChatsToLoadBeginsWith == null
            packOfChatsToLoadBeginsWith = extractNextPageToken(result.data)
            updatePaginationState(result.data)
            applyChatItems(result.data.items, needUpdateData)
            viewHolder.showEmptyView(adapter.isEmpty())
        }
        // On error the current list stays, a network toast is shown, and the empty view reflects
        // whether anything is already loaded.
        if (result.hasError()) {
            chatLog(result.error.message)
            showNetworkError()
            viewHolder.showEmptyView(adapter.isEmpty())
        }
    }

    private fun showNetworkError() {
        NoteController.toasts().showNotification(viewHolder.view.context, viewHolder.view.resources.getString(R.string.messenger_error_network_is_not_active))
    }

    private fun subscribeToSearchResults() {
        addDisposable(
                Observable.merge(
                        getConnectivityObservable(),
                        getSearchObservable(),
                        getPaginationObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach { isLoading = false }
                        .subscribe { result -> processChatSearchResult(result) })
    }

    private fun applyChatItems(items: List<Chat>, updateData: Boolean) {
        if (updateData) {
            adapter.updateData(items)
        } else {
            adapter.addData(items)
        }
    }

    private fun updatePaginationState(response: PagingList<Chat>) {
        // Loading more is enabled only when the response carries paging that reports a next page.
        paginationController.setLoadMore(response.paging != null && response.paging.hasNext())
    }

    private fun extractNextPageToken(response: PagingList<Chat>): String? =
            response.paging?.next

    /**
     * distinctUntilChanged plus the filter fires only when connectivity becomes active. It then
     * reloads the first page with no query, whatever text the search field holds.
     */
    private fun getConnectivityObservable(): Observable<RxResult<PagingList<Chat>>> = connectivityMonitor.isActiveToObservable().distinctUntilChanged().filter { it }.switchMap {
        packOfChatsToLoadBeginsWith = null
        getSearchQueryResults()
    }

    private fun getPaginationObservable() = paginationMaster.loadMoreObservable.switchMap { getSearchQueryResults(lastSearchQuery) }

    /**
     * skipInitialValue ignores the field's starting text. switchMap drops the results of any
     * earlier request that is still in flight.
     */
    private fun getSearchObservable() = searchViewController.onTextChangedEvents().skipInitialValue().switchMap { textChangeEvent ->
        packOfChatsToLoadBeginsWith = null
        // Text of zero or one character loads the unfiltered list. For example, "a" sends a null
        // query, while "ab" searches for "ab".
        if (textChangeEvent.editable?.length ?: 0 > 1) {
            getSearchQueryResults(textChangeEvent.editable.toString())
        } else {
            getSearchQueryResults()
        }
    }

    /**
     * Bridges the pagination controller to the presenter. The loader sits after the last adapter
     * item, and the loading status comes from the presenter's flag.
     */
    private inner class PaginationMaster : Pagination.PositionProvider, Pagination.StatusProvider, Pagination.Callback {

        val loadMoreObservable: Observable<Unit>
            get() = loadMoreSubject

        private val loadMoreSubject = PublishSubject.create<Unit>()

        override fun getLoaderPosition(): Int = adapter.itemCount

        override fun isLoading(): Boolean = this@OpenChatsPresenter.isLoading

        /**
         * Emits into the subject that getPaginationObservable turns into a request for the next
         * page with the last query.
         */
        override fun onLoadMore() {
            loadMoreSubject.onNext(Unit)
        }
    }

    companion object {
        /**
         * The same code opens the auth activity and selects its result from
         * RxActivityResultManager.
         */
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1143
    }
}
