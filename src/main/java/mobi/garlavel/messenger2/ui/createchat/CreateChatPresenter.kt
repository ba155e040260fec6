/*
 * Drives the create-chat screen. On attach it wires the search field, the results adapter and the
 * connection status view, then loads an unfiltered user list. Text of two or more characters
 * searches for that text; shorter text reloads the default list, and each new search cancels the
 * previous one. Tapping a user finds or creates the direct chat, records analytics only for a new
 * chat, and opens it. The new-group and open-chats actions navigate away, and detach releases what
 * attach acquired.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.group.CreateGroupChatFragment
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.social.auth.AuthSessionManager

class CreateChatPresenter @Inject constructor(
    private val searchViewController: SearchViewController,
    private val searchChatUsersRepository: SearchChatUsersRepository,
    private val chatConnectionManager: ChatConnectionManager,
    private val rootNavigationController: RootNavigationController,
    private val authSessionManager: AuthSessionManager,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatListManager: ChatListManager,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val keyboardController: KeyboardController,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val createChatDialogCreator: ChatDialogsCreator,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    openChatAnnouncementCriterion: OpenChatAnnouncementCriterion
) : BasePresenter() {
    /**
     * Assigned in attach; any handler or detach call that runs before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: CreateChatViewHolder
    /**
     * Holds only the current search, so a new query can cancel it without disposing the other
     * subscriptions.
     */
    private var searchDisposable: Disposable? = null
    /**
     * The last query searched, where null means the default list; it lets repeated identical
     * queries be skipped.
     */
    private var query: String? = null
    private val chatSourcesAdapter = ChatSourcesAdapter(openChatAnnouncementCriterion)

    private fun showError(it: Throwable) {
        chatLog(it)
        // A lost connection gets a network-specific message; any other failure shows the general
        // error.
        val message = when (it) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(viewHolder.view, viewHolder.view.resources.getString(message))
    }

    private fun onSearchTextChanged(it: TextViewAfterTextChangeEvent) {
        val editableLength = it.editable?.length
            ?: 0
        // For example, "a" (length 1) or an empty field reloads the default list with a null
        // query, while "ab" searches for "ab".
        val isCharsEnough = editableLength > 1
        if (isCharsEnough) {
            performSearch(it.editable.toString())
        } else {
            performSearch()
        }
    }

    private fun getOrCreateChatForUser(it: ChatUser): Observable<SafeResponse<Pair<Boolean, Chat>>> {
        return createPrivateChatObservable(it.id).subscribeOn(Schedulers.io())
    }

    private fun onNewGroupClick(it: Any) {
        chatLog("On New group chat click")
        openCreateChatDialog()
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
    }

    private fun onOpenChatsClick(it: Any) {
        chatLog("On Open Chats click")
        goToTrendingChats()
    }

    /**
     * The existence check runs first so the result can report whether the chat is new; switchMap
     * drops a pending backend call if the check emits again.
     */
    private fun createPrivateChatObservable(userId: String): Observable<SafeResponse<Pair<Boolean, Chat>>> {
        val myId = authSessionManager.authSession.uid
        return chatListManager.isDirectChatWithUserExists(myId, userId)
            .switchMap { isExists -> createPrivateChatSource(userId, isExists) }
    }

    private fun createPrivateChatSource(
        userId: String,
        isExists: Boolean
    ): Observable<SafeResponse<Pair<Boolean, Chat>>> {
        val myId = authSessionManager.authSession.uid
        return chatBackendFacade.getOrCreatePrivateChat(myId, userId)
            .map { resp -> resp.toPairResponse(isExists) }
    }

    /**
     * Success pairs the was-existing flag with the chat and assumes a successful response carries
     * data; failure forwards only the exception.
     */
    private fun SafeResponse<Chat>.toPairResponse(isExists: Boolean) =
        if (isSuccessful()) {
            SafeResponse<Pair<Boolean, Chat>>(Pair(isExists, data!!))
        } else {
            SafeResponse(exception)
        }

    /**
     * The dismissImmediate flag is passed unchanged into the group-chat screen's arguments.
     */
    private fun goToCreateGroupChatFragment(dismissImmediate: Boolean) {
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
        val screen = "CreateGroupChatFragment"
        val args = CreateGroupChatFragment.createArguments(dismissImmediate)
        rootNavigationController.navigateTo(screen, args)
    }

    private fun goToTrendingChats() {
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
        rootNavigationController.navigateTo("OpenChatsFragment", Bundle.EMPTY)
    }

    private fun openCreateChatDialog() {
        // With open chats disabled, the choice dialog is skipped and group creation opens directly
        // with dismissImmediate false.
        if (openChatEnabledCriterion.isOpenChatEnabled()) {
            val disposable = createChatDialogCreator.createOpenOrGroupChatDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCreateChatDialogResult(it) }
            addDisposable(disposable)
        } else {
            goToCreateGroupChatFragment(false)
        }
    }

    private fun onCreateChatDialogResult(createGroupChat: Boolean) {
        // The flag is inverted. Choosing a group chat (true) opens the group screen with
        // dismissImmediate false, and false passes true.
        goToCreateGroupChatFragment(!createGroupChat)
    }

    private fun performSearch(query: String? = null, force: Boolean = false) {
        // The query starts as null, so the initial null search would return here without force.
        // That is why attach passes force = true.
        if (query == this.query && !force) {
            return
        }
        this.query = query
        // The previous search is disposed first so a slower, older query cannot overwrite newer
        // results.
        searchDisposable.safeDispose()
        val observable = searchChatUsersRepository.getUsers(query = query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The search is also registered with the presenter's disposables, so presenter teardown
        // cancels it even if no new query replaces it.
        searchDisposable = addDisposable(
            observable.exSubscribe(
                Consumer { onUsersFound(it) },
                Consumer { logSearchError(it) }
            )
        )
    }

    private fun onUsersFound(it: List<ChatUser>) {
        chatSourcesAdapter.updateData(it)
    }

    private fun logSearchError(it: Throwable) {
        chatLog(it.message)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        chatConnectionManager.addConnectionConsumer()
        viewHolder = CreateChatViewHolder(view)
        searchViewController.attach(
            view,
            view.findViewById<LinearLayout>(R.id.search_field_layout)!!,
            view.findViewById<FrameLayout>(R.id.viewListContainer)!!,
            view.findViewById<Toolbar>(R.id.toolbar)!!
        )
        searchViewController.setSearchHint(R.string.search_users_placeholder)

        // Skipping the initial value stops the subscription itself from firing a search; the first
        // load comes from performSearch(force = true) below.
        addDisposable(searchViewController.onTextChangedEvents().skipInitialValue().subscribe(this::onSearchTextChanged))

        // With switchMap, tapping another user before the first chat resolves drops the earlier
        // request, so only the latest tap opens a chat.
        addDisposable(
            chatSourcesAdapter.clicks.switchMap { getOrCreateChatForUser(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .safeResponseSubscribe(
                    {
                        chatLog("On User click")
                        val (isExists, chat) = it
                        // A creation analytics event is sent only when no direct chat with this
                        // user existed before.
                        if (!isExists) {
                            chatAnalyticsManager.trackChatCreated(chat.name, ChatType.DIRECT)
                        }
                        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
                        // This screen is removed from the stack so that going back from the opened
                        // chat skips it.
                        rootNavigationController.removeScreensByKey(arrayOf("CreateChatFragment"))
                        chatScreenNavigator.openChatScreen(chat, needSaveChat = true)
                    },
                    { showError(it) }
                )
        )

        addDisposable(chatSourcesAdapter.newGroupClicks.subscribe(this::onNewGroupClick))
        addDisposable(chatSourcesAdapter.openChatsClicks.subscribe(this::onOpenChatsClick))

        // The adapter is bound before the first search so the initial results have a list to
        // appear in.
        viewHolder.setAdapter(chatSourcesAdapter)

        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)
        performSearch(force = true)
    }

    override fun detach() {
        super.detach()
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.etSearch))
        connectionStatusPresenter.detach()
        // Balances addConnectionConsumer from attach; detaching without a prior attach would
        // unbalance the count kept by the connection manager.
        chatConnectionManager.removeConnectionConsumer()
        // Disposed explicitly as well, so a search still in flight cannot update the adapter after
        // detach.
        searchDisposable.safeDispose()
        searchViewController.detach()
    }

    /**
     * Returns true when the back press was consumed to close an open search, and false to let the
     * caller handle it.
     */
    fun onBackPressed(): Boolean {
        // consume back action only when search is opened
        return if (searchViewController.isSearchClosed) {
            false
        } else {
            searchViewController.closeSearch()
            true
        }
    }
}
