/*
 * Drives the chat list screen: it binds a view holder and adapter, shows the cached chat list
 * first and then replaces it with a freshly loaded one, and wires list and dialog clicks to
 * navigation, mute and hide actions. Live chat-list and invite updates live in their own
 * CompositeDisposable, which is rebuilt when the connection state becomes 2 and cleared on any
 * other state and on detach. All other streams go through addDisposable. Background work
 * subscribes on the io scheduler and is observed on the main thread before it touches the adapter
 * or view holder. invitesCount is shared between the invite updates and the adapter's data-change
 * callback, which together decide whether the empty layout shows the invites counter.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.invites.ChatInvitesManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.chatlist.adapter.NewChatListAdapter
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.util.SnackHelper

/**
 * antispamManager is a plain constructor parameter rather than a property because it is only
 * needed once, to build the adapter.
 */
class ChatListPresenter @Inject constructor(
        private val chatConnectionManager: ChatConnectionManager,
        private val rootNavigationController: RootNavigationController,
        private val chatListManager: ChatListManager,
        private val chatInvitesManager: ChatInvitesManager,
        private val chatUpdatesProvider: ChatUpdatesProvider,
        private val chatsDialogsCreator: ChatDialogsCreator,
        private val blockedUsersProvider: BlockedUsersProvider,
        private val backendFacade: ChatBackendFacade,
        private val chatsRepository: ChatsRepository,
        private val chatScreenNavigator: ChatScreenNavigator,
        private val chatAnalyticsManager: ChatAnalyticsManager,
        private val openChatAnnouncementCriterion: OpenChatAnnouncementCriterion,
        private val openChatEnabledCriterion: OpenChatEnabledCriterion,
        private val keyboardController: KeyboardController,
        private val snackHelper: SnackHelper,
        antispamManager: AntispamManager,
        private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
        private val connectionStatusPresenter: ConnectionStatusPresenter) : BasePresenter() {

    /**
     * Created once per presenter, so the same adapter and its data are reused on every attach. The
     * second argument is the negated open-chat flag, the same value passed to getInvitesCount.
     */
    private val chatListAdapter: NewChatListAdapter = NewChatListAdapter(antispamManager, !openChatEnabledCriterion.isOpenChatEnabled())
    /**
     * Last invite count applied. The data-change callback reads it so the empty layout's counter
     * stays right when the list changes after an invite update.
     */
    private var invitesCount = 0

    /**
     * Assigned in attach. Any callback that runs before attach, such as showErrorSnack, would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var chatListViewHolder: ChatListViewHolder
    /**
     * Holds only the connection-dependent streams: chat-list updates, invites and the cache writes
     * they start. It can be cleared when the connection drops without removing click handling.
     */
    private val subscriptions = CompositeDisposable()

    private fun initSubscriptions() {
        // Clearing first keeps repeated calls from stacking duplicate streams.
        // CompositeDisposable.clear disposes the current members but stays usable, unlike dispose.
        subscriptions.clear()
        subscribeChatListUpdates()
        subscribeInvites()
    }

    /**
     * A muted chat is unmuted directly. Otherwise the mute dialog's chosen duration is
     * switchMapped into the mute request and mapped back to that duration, so analytics records
     * the user's choice rather than the backend response. Every failure shows an error snack.
     */
    private fun toggleChatMute(chat: Chat) {
        if (chat.isMuted()) {
            val observable = backendFacade.unmuteChat(chat.name)
            addDisposable(observable
                    .exSubscribe(onError = { showErrorSnack(it) }))
        } else {
            val observable = chatsDialogsCreator.createMuteChatDialog()
                    .switchMap { muteForInt ->
                        backendFacade.muteChat(chat.name, ChatUtils.provideMuteUntil(muteForInt))
                                .map { muteForInt }
                    }

            addDisposable(observable
                    .exSubscribe(onNext = { muteFor ->
                        chatAnalyticsManager.trackChatWasMuted(chat.name, chat.type, muteFor)
                    }, onError = { showErrorSnack(it) }))
        }
    }

    private fun openChatByName(chatName: String) {
        chatScreenNavigator.openChatScreen(chatName = chatName)
    }

    private fun openChat(chat: Chat) {
        chatScreenNavigator.openChatScreen(chat = chat)
    }

    private fun openCreateChatScreen() {
        // Screens are opened by name with an empty bundle. The create-chat, open-chats and invites
        // screens all use this call shape.
        rootNavigationController.addScreen("CreateChatFragment", Bundle.EMPTY, true)
    }

    private fun openOpenChatsScreen() {
        rootNavigationController.addScreen("OpenChatsFragment", Bundle.EMPTY, true)
    }

    /**
     * Example: count 3 with an empty adapter shows 3 on the empty layout, updates the adapter row
     * and, if the list was at the top, scrolls back up. Count 0 removes the adapter row and hides
     * the empty-layout counter.
     */
    private fun updateInvitesCount(count: Int) {
        unreadCountMessagesUpdater.update(false)
        invitesCount = count
        if (count == 0) {
            chatListAdapter.removeInvitesCount()
            chatListViewHolder.showInvitesCountOnEmptyLayout(count, false)
        } else {
            if (chatListAdapter.isEmpty) {
                chatListViewHolder.showInvitesCountOnEmptyLayout(count, true)
            }
            // Read before the adapter changes, so the check reflects where the user was before the
            // invites row was updated.
            val isChatToTopDesired = chatListViewHolder.isScrollOnTop()
            chatListAdapter.updateInvitesCount(count)
            if (isChatToTopDesired) chatListViewHolder.scrollToTop()
        }
    }

    /**
     * Refreshes blocked users and then follows their stream. Loading resources are filtered out,
     * so the adapter only gets settled results, and null data becomes an empty list.
     */
    private fun subscribeBlockedUsers() {
        blockedUsersProvider.updateData()
        val dis = blockedUsersProvider.usersRx
            .filter { !Resource.isLoading(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource -> chatListAdapter.updateBlockedUsers(resource.data.orEmpty()) })

        addDisposable(dis)
    }

    private fun showChatActions(rootView: View, chat: Chat) {
        val actionsDialog = ChatActionsDialogCreator.createDialog(rootView, chat)
        // The !! throws if the dialog layout has no mute view. Tapping mute closes the dialog
        // before toggling.
        addDisposable(actionsDialog.findViewById<LinearLayout>(R.id.mute)!!.clicks()
                .exSubscribe(onNext = {
                    actionsDialog.cancel()
                    toggleChatMute(chat = chat)
                }))

        // switchMap cancels the dialog and issues the hide request. On success the deletion is
        // reported to chatUpdatesProvider rather than edited into the adapter here.
        val observable = actionsDialog.findViewById<LinearLayout>(R.id.hide)!!
                .clicks()
                .switchMap {
                    actionsDialog.cancel()
                    backendFacade.hideChat(chat.name)
                }

        addDisposable(observable.safeResponseSubscribe(onNext = {
            chatUpdatesProvider.notifyChatDeleted(chat.name)
        }, onError = { showErrorSnack(it) }))

        actionsDialog.show()
    }

    /**
     * The error is logged first. A ChatConnectionException gets the network-inactive message and
     * every other error gets the generic one, shown on the list's root view.
     */
    private fun showErrorSnack(error: Throwable) {
        chatLog(error)

        @StringRes val res = when (error) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        snackHelper.showNotification(chatListViewHolder.view, res)
    }

    /**
     * Each invite notification triggers a new count fetch, and switchMap drops a fetch still
     * pending when a newer notification arrives. An error is only logged and ends the stream until
     * initSubscriptions runs again.
     */
    private fun subscribeInvites() {
        val observable = chatInvitesManager.subscribeToInvites()
            .switchMap { chatInvitesManager.getInvitesCount(!openChatEnabledCriterion.isOpenChatEnabled()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable
                .exSubscribe(
                        onNext = {
                            chatLog("Invites Updated: $it")
                            updateInvitesCount(it)
                        },
                        onError = {
                            chatLog("Error subscribing on invites, $it")
                        }
                )
                .addToDisposable(subscriptions)
    }

    private fun subscribeChatListUpdates() {
        // Events where isUpdate() is true are also written into chatsRepository's cache on the io
        // thread. Each write is added to subscriptions, so clearing it cancels pending writes too.
        chatListManager.subscribeToChatListUpdates()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    if (it.isUpdate()) {
                        chatsRepository.updateChatsCache(it.chatList.orEmpty())
                                .subscribe()
                                .addToDisposable(subscriptions)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(
                        onNext = {
                            unreadCountMessagesUpdater.update(false)
                            handleChatsUpdate(it)
                        },
                        onError = {
                            chatLog("Error subscribing on chat updates, $it")
                        }
                )
                .addToDisposable(subscriptions)
    }

    /**
     * Type 100 replaces the whole list, 101 removes one chat by name, and 102 refreshes entries
     * without changing their order. Any other type is ignored.
     */
    private fun handleChatsUpdate(event: ChatsListUpdatesEvent) {
        when (event.updateType) {
            100 -> {
                chatLog("Chats Updated: $event")
                // The <= 0 check also treats a negative position as the top, so an empty list
                // still scrolls to the top after the update.
                val shouldScroll2Top = chatListViewHolder.firstVisibleItemPosition <= 0
                chatListAdapter.updateData(event.chatList.orEmpty().toMutableList())

                if (shouldScroll2Top) {
                    chatListViewHolder.scrollToTop()
                }
            }
            101 -> {
                chatLog("Chat deleted: ${event.chatName}")

                // The !! throws if a type-101 event carries no chat name. The chat is removed from
                // the cache first and then from the adapter.
                chatListManager.removeChatFromCache(event.chatName!!)
                chatListAdapter.removeChat(event.chatName)
            }
            102 -> {
                chatLog("Chats muted")
                chatListAdapter.updateDataWithoutReordering(event.chatList.orEmpty())
            }
        }
    }

    /**
     * A one-shot count fetch. Errors are swallowed, so the previous count stays on screen.
     */
    private fun loadInvitesCount() {
        val observable = chatInvitesManager.getInvitesCount(!openChatEnabledCriterion.isOpenChatEnabled())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable
                .exSubscribe(onNext = { updateInvitesCount(it) }, onError = {}))
    }

    /**
     * The view holder is created and bound before any stream that uses it. Cached data is shown
     * right away, and the network load replaces it when it arrives.
     */
    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        keyboardController.hideKeyboard(view)
        // Paired with removeConnectionConsumer in detach.
        chatConnectionManager.addConnectionConsumer()
        chatListViewHolder = ChatListViewHolder(view)
        chatListViewHolder.setAdapter(chatListAdapter)
        chatListViewHolder.inflateStub(openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled)
        // Runs on every adapter data change. The empty-layout counter shows only when the list is
        // empty and invitesCount is above 0.
        chatListAdapter.setDataChangeCallback {
            val isEmptyList = chatListAdapter.isEmpty
            chatListViewHolder.showEmptyStub(isEmptyList)
            chatListViewHolder.showInvitesCountOnEmptyLayout(invitesCount, isEmptyList && invitesCount > 0)
        }
        val connectionStatusView = view.findViewById<View>(R.id.viewConnectionStatus)
        connectionStatusPresenter.attach(connectionStatusView!!)

        addDisposable(chatListViewHolder.createChatClicks().subscribe { openCreateChatScreen() })
        addDisposable(chatListViewHolder.createChatEmptyViewClicks().subscribe { openCreateChatScreen() })
        if (openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled) {
            addDisposable(chatListViewHolder.findOpenChatsClicks().subscribe { openOpenChatsScreen() })
        }
        addDisposable(chatListAdapter.clicks.subscribe { openChat(it) })
        // 2 is the "connected" connection state
        addDisposable(chatConnectionManager.connectionState()
                .distinctUntilChanged()
                .subscribe({
                    // distinctUntilChanged keeps a repeated state from rebuilding streams. Because
                    // initSubscriptions clears first, running it here and again at the end of
                    // attach leaves only one set.
                    when (it) {
                        2 -> initSubscriptions()
                        else -> subscriptions.clear()
                    }
                }))

        addDisposable(chatListViewHolder.invitesCounterClicks()
                .subscribe { rootNavigationController.addScreen("ChatInvitesFragment", Bundle.EMPTY, true) })

        addDisposable(chatListAdapter.invitesClicks
                .subscribe { rootNavigationController.addScreen("ChatInvitesFragment", Bundle.EMPTY, true) })

        // Any invites signal reloads the count with a one-shot fetch, independent of the
        // connection-gated invites stream.
        addDisposable(chatUpdatesProvider.invitesObservable
                .subscribe { loadInvitesCount() })

        addDisposable(chatUpdatesProvider.chatRemoveObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Removal is observed on the main thread because it edits the adapter. The
                    // adapter is updated before the cache.
                    chatListAdapter.removeChat(it)
                    chatListManager.removeChatFromCache(it)
                })
        addDisposable(chatListAdapter.longClicks
                .exSubscribe(onNext = { showChatActions(view, it) }))

        val chatListCacheObservable = chatListManager.getChatListFromCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Cache errors are ignored, leaving whatever the adapter already holds.
        addDisposable(chatListCacheObservable.exSubscribe(onNext = { res ->
            chatListAdapter.updateData(res.chatList.toMutableList(), false)
        }, onError = {}))

        // elapsedRealtime is in milliseconds. For example, a load answered 350 ms later reports
        // 350 together with the list size.
        val t = SystemClock.elapsedRealtime()
        val chatListObservable = chatListManager.loadChatList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(chatListObservable.exSubscribe(onNext = { response ->
            val elapsedTime = SystemClock.elapsedRealtime() - t
            chatAnalyticsManager.trackChatListOpenTime(elapsedTime, response.chatList.size)

            val shouldScroll2Top = chatListViewHolder.firstVisibleItemPosition <= 0
            chatListAdapter.updateData(response.chatList.toMutableList())

            if (shouldScroll2Top) {
                chatListViewHolder.scrollToTop()
            }
        }, onError = { chatLog("loadChatList ERROR $it") }))
        // The one-shot invite count, the live streams and blocked users start only after all view
        // wiring is done.
        loadInvitesCount()
        initSubscriptions()
        subscribeBlockedUsers()

        // When args contain PARAM_CHAT, the chat named by PARAM_CHAT_NAME is opened through
        // ThreadsUtils.runOnMainThread. The cast throws if that name is missing or not a String.
        if (args["PARAM_CHAT"] != null) {
            ThreadsUtils.runOnMainThread {
                openChatByName(args["PARAM_CHAT_NAME"] as String)
            }
        }
    }

    /**
     * Tears down what attach set up: the connection-status presenter, the connection-dependent
     * streams, the connection consumer and the view holder binding. The adapter and invitesCount
     * survive for the next attach.
     */
    override fun detach() {
        super.detach()
        connectionStatusPresenter.detach()
        subscriptions.clear()
        chatConnectionManager.removeConnectionConsumer()
        chatListViewHolder.unbind()
    }

}
