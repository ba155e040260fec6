/*
 * Wires the injected controllers to one view lifetime. onViewCreated attaches the presenters,
 * subscribes to view and provider streams, and binds the chat first from the arguments and then
 * from the backend. onDestroyView saves the visible message, clears every subscription and
 * detaches. Only the first bindChat builds the ChatAdapter and starts the message flow: cache,
 * then a backend page through ChatPaginationController, then live topic events into onNewMessages.
 * Sending shows and saves a local message before sending or uploading it, and marks it failed when
 * that does not work.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.LocalMessageCreator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.cache.entities.ChatEntity
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.di.ChatScreenViewModel
import mobi.garlavel.messenger2.media.ChatMediaController
import mobi.garlavel.messenger2.media.LocalMediaData
import mobi.garlavel.messenger2.media.UploadState
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.ChatMessageToAdapterConverter
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatAdapter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.ui.swipedate.TimeInfoViewController
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The screen of one chat. Its arguments name the chat: PARAM_CHAT (a Chat) or PARAM_CHAT_NAME,
 * with PARAM_CHAT_TITLE for the toolbar while the chat loads (PARAM_BY_PUSH) and
 * PARAM_NEED_SAVE_CHAT when the chat is to be kept in the chats cache.
 *
 * The messages come from the cache first, then from the chat backend; older pages load as the
 * list is scrolled up, new messages arrive on the chat's topic. A sent message is shown at once as
 * a local one and is replaced by the server's copy, which carries the local id in its payload.
 */
class ChatScreenFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var toolbarPresenter: ChatToolbarPresenter

    @Inject
    lateinit var connectionStatusPresenter: ConnectionStatusPresenter

    @Inject
    lateinit var chatConnectionManager: ChatConnectionManager

    @Inject
    lateinit var chatBackendFacade: ChatBackendFacade

    @Inject
    lateinit var chatPaginationController: ChatPaginationController

    @Inject
    lateinit var chatMessagesRepository: ChatMessagesRepository

    @Inject
    lateinit var messageConverter: ChatMessageToAdapterConverter

    @Inject
    lateinit var scrollToBottomViewController: ScrollToBottomViewController

    @Inject
    lateinit var timeInfoViewController: TimeInfoViewController

    @Inject
    lateinit var timeInfoAnimationDirector: ChatTimeInfoAnimationDirector

    @Inject
    lateinit var chatGarlaVelContentBinder: ChatGarlaVelContentBinder

    @Inject
    lateinit var chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader

    @Inject
    lateinit var chatMessagesLinksBinder: ChatMessagesLinksBinder

    @Inject
    lateinit var chatMediaBinder: ChatMediaBinder

    @Inject
    lateinit var chatMessageItemContextMenuPresenterProvider: Provider<ChatMessageItemContextMenuPresenter>

    @Inject
    lateinit var antispamManager: AntispamManager

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var chatMediaController: ChatMediaController

    @Inject
    lateinit var messengerNavigator: NewMessengerNavigator

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var chatUpdatesProvider: ChatUpdatesProvider

    @Inject
    lateinit var blockedUsersProvider: BlockedUsersProvider

    @Inject
    lateinit var chatAnalyticsManager: ChatAnalyticsManager

    @Inject
    lateinit var chatsRepository: ChatsRepository

    @Inject
    lateinit var chatScreenViewModel: ChatScreenViewModel

    /**
     * Holds every subscription made through addTo. It is cleared, not disposed, in onDestroyView,
     * so a later view can subscribe again.
     */
    private val disposables = CompositeDisposable()

    /**
     * These are null outside the view's lifetime. Callbacks read them with ?. or return early, so
     * an emission after teardown does nothing.
     */
    private var viewHolder: ChatScreenViewHolder? = null
    private var testSenderViewHolder: TestMessageSenderViewHolder? = null
    private var chatAdapter: ChatAdapter? = null

    /**
     * Empty when the arguments name no chat. In that case loadChat never runs.
     */
    private lateinit var chatName: String
    /**
     * Null until the first bind. Being null marks the next bind as the first one, and it also
     * blocks sending.
     */
    private var chat: Chat? = null
    private var blockedUserIds: List<String> = emptyList()
    /**
     * The elapsedRealtime at view creation, from which onFirstPage measures the open time.
     */
    private var openStartedAt = 0L

    private val isSendingMediaEnabled: Boolean
        get() = appFeaturesHelper.newChats.fileMessages

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        // The chat toolbar draws its own back button, avatar and title (ChatToolbarPresenter).
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.NONE)
            .showTitle(false)
    }

    override fun getFragmentToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        val argsChat: Chat? = args.getParcelable(PARAM_CHAT)
        // A chat passed in PARAM_CHAT wins over PARAM_CHAT_NAME.
        chatName = argsChat?.name ?: args.getString(PARAM_CHAT_NAME).orEmpty()
        openStartedAt = SystemClock.elapsedRealtime()

        // Paired with removeConnectionConsumer in onDestroyView.
        chatConnectionManager.addConnectionConsumer()

        val holder = ChatScreenViewHolder(view, appFeaturesHelper)
        viewHolder = holder
        toolbarPresenter.attach(view, args)
        connectionStatusPresenter.attach(view.findViewById<View>(R.id.viewConnectionStatus)!!)
        timeInfoViewController.attach(view)
        scrollToBottomViewController.attach(holder.getScrollToBottomButton(), holder.getRecyclerView())
        chatMediaController.attach()

        holder.sendMessageClicks()
            .subscribe { onSendClicked() }
            .addTo()
        holder.etMessageTextChanges()
            .subscribe { updateSendIcon() }
            .addTo()
        holder.acceptInviteClicks()
            .subscribe { acceptInvite() }
            .addTo()
        holder.rejectInviteClicks()
            .subscribe { rejectInvite() }
            .addTo()
        holder.joinOpenChatClicks()
            .subscribe { joinOpenChat() }
            .addTo()
        holder.unblockUserClicks()
            .subscribe { unblockUser() }
            .addTo()

        // The test sender panel is for debuggable builds only: a long press on send shows it.
        val isDebuggable = view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // The check reads the running app's FLAG_DEBUGGABLE, not a build constant.
        if (isDebuggable) {
            val testSender = TestMessageSenderViewHolder(view)
            testSenderViewHolder = testSender
            holder.sendMessageLongClicks()
                .subscribe { testSender.toggleVisibility() }
                .addTo()
            // Every text the test panel emits is sent like a typed message.
            testSender.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sendTextMessage(it) }
                .addTo()
        }

        // Media that ChatMediaController reports as ready goes out as a file message.
        chatMediaController.getReadyToUploadObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendFileMessage(it) }
            .addTo()

        // Updates for other chats are filtered out by name. Each update for this chat rebinds the
        // toolbar and the bottom panel.
        chatUpdatesProvider.chatUpdateObservable
            .filter { it.name == chatName }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bindChat(it) }
            .addTo()
        // When this chat is removed, the screen exits.
        chatUpdatesProvider.chatRemoveObservable
            .filter { it == chatName }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rootNavigationController.exit() }
            .addTo()

        // Loading states are skipped. Each result refreshes the adapter and the bottom panel,
        // which depends on the blocked set for direct chats.
        blockedUsersProvider.updateData()
        blockedUsersProvider.usersRx
            .filter { !Resource.isLoading(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                blockedUserIds = resource.data.orEmpty()
                chatAdapter?.updateUserBlockedList(blockedUserIds)
                chat?.let { updateBottomPanel(it) }
            }
            .addTo()

        // A chat passed in the arguments is shown at once. With only a name, the toolbar shows the
        // push title until the backend answers.
        if (argsChat != null) {
            bindChat(argsChat)
        } else {
            args.getString(PARAM_CHAT_TITLE)?.let { toolbarPresenter.bindFromPush(it) }
        }
        // Even with a chat in the arguments, the server's copy is fetched and bound over it.
        if (chatName.isNotEmpty()) {
            loadChat()
        }
    }

    override fun onDestroyView() {
        // Read before the fields are set to null below.
        val holder = viewHolder
        val adapter = chatAdapter
        if (holder != null && adapter != null) {
            // The message at the bottom of the screen is where the list opens again.
            chatScreenViewModel.savedMessageId =
                adapter.getItemAtPosition(holder.getFirstVisibleItemPosition())?.id
        }
        testSenderViewHolder?.stop()
        testSenderViewHolder = null
        // Clearing first stops callbacks from reaching the controllers that are detached next.
        disposables.clear()
        // A bound chat means startMessages subscribed to this chat's topic.
        if (chat != null) {
            chatBackendFacade.unsubscribeFromChatUpdates(chatName)
        }
        chatPaginationController.detach()
        chatMediaController.detach()
        scrollToBottomViewController.detach()
        timeInfoViewController.detach()
        connectionStatusPresenter.detach()
        toolbarPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
        // Set to null so late callbacks return early.
        chatAdapter = null
        chat = null
        viewHolder = null
        super.onDestroyView()
    }

    /**
     * Registers the subscription for teardown and returns it unchanged.
     */
    private fun Disposable.addTo(): Disposable = also { disposables.add(it) }

    /**
     * Runs on open, and again after an invite is accepted or an open chat joined; each time it
     * binds the server's chat.
     */
    private fun loadChat() {
        chatBackendFacade.getChat(chatName)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                onNext = { loaded ->
                    bindChat(loaded)
                    if (arguments?.getBoolean(PARAM_NEED_SAVE_CHAT) == true) {
                        // The chat is written to the chats cache only when the opener asked for
                        // it. A failed write is ignored.
                        chatsRepository.updateChatsCache(listOf(loaded))
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe()
                            .addTo()
                    }
                },
                onError = { error ->
                    if (chat == null) {
                        chatAnalyticsManager.trackChatOpenError()
                        viewHolder?.showError(error)
                    }
                }
            )
            .addTo()
    }

    private fun bindChat(newChat: Chat) {
        val holder = viewHolder ?: return
        // True only for the first chat. Later binds skip building the adapter, so the adapter
        // keeps the type and unread flag from the first bind.
        val isFirstBind = chat == null
        chat = newChat
        toolbarPresenter.bindChat(newChat, true)
        updateBottomPanel(newChat)
        if (isFirstBind) {
            val adapter = ChatAdapter(
                ChatType.toChatType(newChat.type),
                timeInfoAnimationDirector,
                chatGarlaVelContentBinder,
                chatGarlaVelMediaLoader,
                chatMessagesLinksBinder,
                chatMediaBinder,
                chatMessageItemContextMenuPresenterProvider,
                antispamManager,
                newChat.unreadsCount > 0,
                isSendingMediaEnabled,
                appFeaturesHelper
            )
            // The blocked ids may have loaded before the adapter existed, so they are passed in
            // here.
            adapter.updateUserBlockedList(blockedUserIds)
            chatAdapter = adapter
            holder.setAdapter(adapter)
            subscribeAdapterClicks(adapter)
            startMessages(newChat)
        }
    }

    /**
     * One of the five bottom panels: invite (invited), join or full chat (an open chat not joined),
     * unblock (a direct chat with a blocked user) or the send panel, frozen for plain members of a
     * frozen chat.
     */
    private fun updateBottomPanel(chat: Chat) {
        val holder = viewHolder ?: return
        when {
            // The invited state is checked first, so an invited open chat shows the invite panel,
            // not the join panel.
            chat.joinState == JOIN_STATE_INVITED -> holder.showInvitePanelView()
            chat.isOpen() && chat.joinState != ChatEntity.JOINED -> {
                // For example, with maxMembers 500, a chat of 500 members shows the full panel and
                // one of 499 shows join.
                if (chat.totalMembersCount >= appFeaturesHelper.newChats.maxMembers) {
                    holder.showMaxMembersLimitPanel()
                } else {
                    holder.showJoinPanelView()
                }
            }
            // Applies only to a direct chat whose user id is in the blocked set. A chat with a
            // null user falls through to the send panel.
            chat.isDirect && chat.user?.id?.let { blockedUserIds.contains(it) } == true -> holder.showUnblockView()
            else -> {
                holder.showMessageView()
                // Admins and operators can still write in a frozen chat.
                if (chat.isFrozen && !chat.isCurrentUserAdmin() && !chat.isCurrentUserOperator()) {
                    holder.freezeChat()
                } else {
                    holder.unfreezeChat()
                }
                // The icon is refreshed because the send panel may have just become visible.
                updateSendIcon()
            }
        }
    }

    private fun startMessages(chat: Chat) {
        val holder = viewHolder ?: return
        // The pagination controller watches this recycler to ask for older pages.
        chatPaginationController.attach(chatName, null, null, holder.getRecyclerView())
        // Nothing is paged until the first page tells what is left; newer messages come from the
        // chat's topic, so the list never pages down.
        chatPaginationController.setCanLoadMoreUp(false)
        chatPaginationController.setCanLoadMoreDown(false)

        // Older pages are added at the top.
        chatPaginationController.upDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chatAdapter?.addMessagesToTop(convert(it.messages)) }
            .addTo()
        // Messages that pagination delivers downward take the same path as topic messages.
        chatPaginationController.downDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNewMessages(it.messages) }
            .addTo()

        holder.showLoading()
        // The cached messages show first; the backend's page, asked for after them, replaces them.
        chatPaginationController.loadUpFromCache(Long.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cached -> chatAdapter?.addMessagesToTop(convert(cached.messages)) }
            .ignoreElements()
            .onErrorComplete()
            .andThen(
                Observable.defer {
                    // Deferred so the backend request starts only after the cache step completes.
                    chatPaginationController.loadMoreUp(Long.MAX_VALUE).subscribeOn(Schedulers.io())
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = { page -> onFirstPage(chat, page) },
                onError = { error ->
                    viewHolder?.hideLoading()
                    viewHolder?.showError(error)
                    chatAnalyticsManager.trackChatOpenError()
                }
            )
            .addTo()

        // Subscribed while the first page is still loading, not after it arrives.
        chatBackendFacade.subscribeToChatUpdates(chatName)
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = { onChatEvent(it) })
            .addTo()
    }

    private fun onFirstPage(chat: Chat, page: ChatMessagesResponse) {
        val holder = viewHolder ?: return
        val adapter = chatAdapter ?: return
        holder.hideLoading()
        // The page replaces what the cache showed, down to the oldest cached message.
        val oldestShownId = adapter.getItemAtPosition(adapter.itemCount - 1)?.id.orEmpty()
        adapter.replaceFirstMessages("", oldestShownId, convert(page.messages))
        // Older pages are enabled only now, and only when the server reports that more exist.
        chatPaginationController.setCanLoadMoreUp(page.hasMoreUp())
        // Keeps the pagination's newest timestamp in step with what the adapter shows.
        chatPaginationController.updateLatestMessageTimestamp(adapter.getLatestMessageTimestamp())

        if (chat.unreadsCount > 0) {
            // For example, with 3 unread messages the separator goes on page.messages[2]. When the
            // page holds fewer messages than that, the id passed is null.
            adapter.setUnreadSeparatorMessageId(page.messages.getOrNull(chat.unreadsCount - 1)?.id)
            adapter.updateUnreadSeparator()
        }
        // A position saved by the previous view wins over unreads. It is used only once, because
        // reset clears it.
        val savedPosition = chatScreenViewModel.savedMessageId?.let { adapter.findPositionByMessageId(it) } ?: -1
        chatScreenViewModel.reset()
        when {
            savedPosition != -1 -> holder.scrollToPosition(savedPosition)
            // When the separator message is not found, -1 is passed.
            chat.unreadsCount > 0 -> holder.scrollToPosition(
                adapter.getUnreadSeparatorMessageId()?.let { adapter.findPositionByMessageId(it) } ?: -1
            )
            else -> holder.scrollToBottom()
        }
        chatAnalyticsManager.trackChatOpenTime(
            chatName, chat.type, Long.MAX_VALUE, SystemClock.elapsedRealtime() - openStartedAt
        )
    }

    private fun onChatEvent(event: ChatUpdatedEvent) {
        // 200 is the new message event, the same code a sent message is published with.
        if (event.type != 200) return
        val message = event.message ?: return
        onNewMessages(listOf(message))
        // Saved to the message cache after it is shown. Failures are ignored.
        chatMessagesRepository.saveNewMessage(message, chatName)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .addTo()
    }

    private fun onNewMessages(messages: List<ChatMessage>) {
        val holder = viewHolder ?: return
        val adapter = chatAdapter ?: return
        // Checked before adding, so the list follows new messages only when it was empty or
        // already at the bottom.
        val wasAtBottom = adapter.isEmpty() || holder.isScrolledToBottom()
        messages.forEach { message ->
            val localId = message.payload?.localId
            // The local id is used only while that local row is still listed. Otherwise, for
            // example after it was deleted, the copy is appended as new.
            if (localId != null && adapter.findPositionByMessageId(localId) != -1) {
                // The server's copy of a message sent from here takes the place of the local one.
                adapter.updateLocalMessage(localId, convert(listOf(message)))
            } else {
                adapter.addMessagesToBottom(convert(listOf(message)))
            }
        }
        chatPaginationController.updateLatestMessageTimestamp(adapter.getLatestMessageTimestamp())
        if (wasAtBottom) {
            holder.scrollToBottom(true)
        }
    }

    private fun convert(messages: List<ChatMessage>): List<BaseChatAdapterMessage> =
        messageConverter.convertToAdapterMessagesList(messages, true)

    private fun subscribeAdapterClicks(adapter: ChatAdapter) {
        adapter.avatarClicks
            .subscribe { messengerNavigator.openProfile(it) }
            .addTo()
        adapter.mediaContentClicks
            .subscribe { openMedia(it) }
            .addTo()
        adapter.deleteMessageClicks
            .subscribe { deleteLocalMessage(it.id) }
            .addTo()
        adapter.resendErrorMessageClicks
            .subscribe { resendMessage(it) }
            .addTo()
    }

    private fun openMedia(message: BaseChatAdapterMessage) {
        when (message) {
            is ChatOwnFileMessage -> {
                val file = message.files.firstOrNull()
                // Own files also pass the local Uri they were sent from.
                chatMediaController.openViewMediaScreen(file?.url, file?.type, message.localUri)
            }
            is ChatOtherFileMessage -> {
                val file = message.files.firstOrNull()
                chatMediaController.openViewMediaScreen(file?.url, file?.type, null)
            }
        }
    }

    private fun deleteLocalMessage(messageId: String) {
        // The row goes at once, and the cached copy is deleted by the same id in the background.
        chatAdapter?.deleteMessage(messageId)
        chatMessagesRepository.deleteMessageByLocalId(messageId)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .addTo()
    }

    private fun resendMessage(message: BaseChatAdapterMessage) {
        when (message) {
            is ChatOwnTextMessage -> {
                // Resending deletes the failed row and sends a new local message, which gets a new
                // local id at the bottom.
                deleteLocalMessage(message.id)
                sendTextMessage(message.text)
            }
            is ChatOwnFileMessage -> {
                // A file message without its local Uri cannot be resent, and it stays as it is.
                val localUri = message.localUri ?: return
                deleteLocalMessage(message.id)
                sendFileMessage(LocalMediaData(Uri.parse(localUri), message.localWidth ?: 0, message.localHeight ?: 0))
            }
        }
    }

    private fun updateSendIcon() {
        val holder = viewHolder ?: return
        // The file icon shows only when media sending is on and the holder shows its file button.
        if (isSendingMediaEnabled && holder.isFileMessageButtonVisible()) {
            holder.showSendFileIcon()
        } else {
            holder.showSendTextIcon()
        }
    }

    private fun onSendClicked() {
        val holder = viewHolder ?: return
        // Until the chat has loaded there is nowhere to send to, and the typed text stays.
        if (chat == null) return
        // With an empty field, send starts media picking when media is enabled. Otherwise the tap
        // does nothing.
        if (holder.isMessageEmpty()) {
            if (isSendingMediaEnabled) {
                chatMediaController.onSendFileMessageClick()
            }
            return
        }
        val text = holder.getMessageText()
        // Cleared before sending, so the same text is not sent twice.
        holder.clearText()
        sendTextMessage(text)
    }

    private fun sendTextMessage(text: String) {
        val chat = chat ?: return
        val adapter = chatAdapter ?: return
        val localMessage = LocalMessageCreator.createLocalMessage(chatName, text, 1, null, null, null)
        val localId = localMessage.localMessageId
        val sendingStartedAt = SystemClock.elapsedRealtime()
        // Shown before any I/O, so the message appears at once.
        adapter.addSingleMessageToBottom(messageConverter.convertToAdapterMessage(localMessage.toApiModel(), true))
        viewHolder?.scrollToBottom()

        // The local copy is saved first. A failed save reaches onError and marks the message as
        // not sent.
        chatMessagesRepository.saveNewMessageOrReplace(localMessage)
            .subscribeOn(Schedulers.io())
            .andThen(
                Observable.defer {
                    // local_id in the payload is what lets onNewMessages replace this local row
                    // with the server's copy.
                    chatBackendFacade.sendMessageToChat(chatName, 1, text, mapOf("local_id" to localId))
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = { response -> onMessageSent(chat, localId, response, sendingStartedAt) },
                onError = { onMessageNotSent(localId) }
            )
            .addTo()
    }

    private fun onMessageSent(chat: Chat, localId: String, response: SafeResponse<*>, sendingStartedAt: Long) {
        // A response that arrives but is not successful is handled like a failed request.
        if (!response.isSuccessful()) {
            onMessageNotSent(localId)
            return
        }
        // Analytics count only the sends that succeeded.
        chatAnalyticsManager.trackTextMessageSent(chatName, chat.type)
        chatAnalyticsManager.trackChatMessageSendTime(
            chatName, chat.type, "text", SystemClock.elapsedRealtime() - sendingStartedAt
        )
    }

    private fun onMessageNotSent(localId: String) {
        chatAnalyticsManager.trackChatMessageSendError()
        // Marks the row as failed on screen and updates the cached copy's status as well.
        chatAdapter?.setErrorStatus(localId)
        chatMessagesRepository.updateMessageStatus(localId, 2)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .addTo()
    }

    private fun sendFileMessage(mediaData: LocalMediaData) {
        val chat = chat ?: return
        val adapter = chatAdapter ?: return
        val localMessage = LocalMessageCreator.createLocalMessage(
            chatName, null, 2, mediaData.uri.toString(), mediaData.height, mediaData.width
        )
        val localId = localMessage.localMessageId
        adapter.addSingleMessageToBottom(messageConverter.convertToAdapterMessage(localMessage.toApiModel(), true))
        viewHolder?.scrollToBottom()

        chatMessagesRepository.saveNewMessageOrReplace(localMessage)
            .subscribeOn(Schedulers.io())
            .andThen(
                Observable.defer {
                    // The upload starts only after the local copy is saved, and its states are
                    // reported under localId.
                    chatMediaController.startUploading(localId, chatName, chat.type, mediaData.uri, System.currentTimeMillis())
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = { state -> onUploadState(localId, state) },
                onError = {
                    chatAnalyticsManager.trackChatMediaUploadError()
                    chatAdapter?.setErrorStatus(localId)
                }
            )
            .addTo()
    }

    private fun onUploadState(localId: String, state: UploadState) {
        // 2 is a failed upload; the message keeps its place with the error mark.
        if (state.status == 2) {
            chatAdapter?.setErrorStatus(localId)
            state.errorDescription?.let { viewHolder?.showError(it) }
        }
    }

    private fun acceptInvite() {
        // On success the invites are reported as updated and the chat is reloaded, so the panel
        // follows the new join state.
        chatBackendFacade.acceptInvite(chatName)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                onNext = {
                    chatUpdatesProvider.notifyInvitesUpdated(chatName)
                    loadChat()
                },
                onError = { viewHolder?.showError(it) }
            )
            .addTo()
    }

    private fun rejectInvite() {
        chatBackendFacade.rejectInvite(chatName)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                onNext = {
                    chatUpdatesProvider.notifyInvitesUpdated(chatName)
                    rootNavigationController.exit()
                },
                onError = { viewHolder?.showError(it) }
            )
            .addTo()
    }

    private fun joinOpenChat() {
        chatBackendFacade.joinOpenChat(chatName)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(
                onNext = { loadChat() },
                onError = { viewHolder?.showError(it) }
            )
            .addTo()
    }

    private fun unblockUser() {
        // Only the chat's user can be unblocked. Without one, the tap does nothing.
        val userId = chat?.user?.id ?: return
        GarlaVelRestRequestRx.Users.unblockProfileRx(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(
                onNext = { blockedUsersProvider.updateData() },
                onError = { viewHolder?.showError(it) }
            )
            .addTo()
    }

    companion object {
        const val PARAM_CHAT = "PARAM_CHAT"
        const val PARAM_CHAT_NAME = "PARAM_CHAT_NAME"
        const val PARAM_CHAT_TITLE = "PARAM_CHAT_TITLE"
        const val PARAM_NEED_SAVE_CHAT = "PARAM_NEED_SAVE_CHAT"

        /**
         * The join state of a chat the user is invited to (ChatEntity.JOINED is a member).
         */
        private const val JOIN_STATE_INVITED = 1
    }
}
