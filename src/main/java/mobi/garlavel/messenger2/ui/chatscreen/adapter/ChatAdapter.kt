/*
 * Keeps a newest-first list of chat messages and feeds it to a RecyclerView. It picks a view
 * holder for each message view type and, at bind time, works out each row's display flags (nick,
 * avatar, date header, unread separator) from that row's neighbours. Callers change the list
 * through the add, replace, delete and status methods, and each method sends the matching
 * RecyclerView notifications. After most changes, ChatMessagesStatusUpdater reports further
 * positions to redraw. The three add methods drop messages from blocked user ids, and user actions
 * leave as Rx streams: delete and resend come from the popup menu, while holders push avatar and
 * media clicks into shared subjects.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.BaseChatViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherFileMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherGarlaVelLinkMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOtherTextMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnFileMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnGarlaVelLinkMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatOwnTextMessageViewHolder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.holders.ChatServiceMessageViewHolder
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.chatLog

/**
 * Position 0 holds the newest message and the highest index the oldest, so "bottom" means the
 * start of the list and "top" means its end. showUnreadsSeparator is a var because
 * setShowUnreadsSeparator can change it after construction.
 */
class ChatAdapter(
    private val chatType: ChatType,
    private val timeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader,
    private val chatMessagesLinksBinder: ChatMessagesLinksBinder,
    private val chatMediaBinder: ChatMediaBinder,
    private val chatMessageItemContextMenuPresenterProvider: Provider<ChatMessageItemContextMenuPresenter>,
    private val antispamManager: AntispamManager,
    private var showUnreadsSeparator: Boolean,
    private val isSendingMediaEnabled: Boolean,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : RecyclerView.Adapter<BaseChatViewHolder>() {

    /**
     * Id of the message whose row shows the unread separator; onBindViewHolder matches it against
     * message ids only while showUnreadsSeparator is true.
     */
    private var unreadSeparatorMessageId: String? = null
    /**
     * The menu opened most recently, kept so showMessageMenu can dismiss it before opening
     * another.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Backing list for every position the RecyclerView sees; each change must be followed by
     * notify calls for the same indices, or the view and the list fall out of step.
     */
    private val messages: MutableList<BaseChatAdapterMessage> = mutableListOf()
    /**
     * Used only when messages are added; replacing this list does not remove rows already shown.
     */
    private val blockedUserIds: MutableList<String> = mutableListOf()
    /**
     * Its updatePositions results are rebound with a Unit payload after each status or list change
     * that calls it.
     */
    private val statusUpdater = ChatMessagesStatusUpdater()
    /**
     * Decides in onBindViewHolder whether a row shows a date header, given the row and its older
     * neighbour.
     */
    private val topDateUpdater = ChatMessagesTopDateUpdater()

    /**
     * The subjects stay private and outside code subscribes through the read-only Observable views
     * below, while holders receive the avatar and media subjects directly and emit into them.
     */
    private val deleteMessageSubject = PublishSubject.create<BaseChatAdapterMessage>()
    private val resendErrorMessageSubject = PublishSubject.create<BaseChatAdapterMessage>()
    private val avatarClickSubject = PublishSubject.create<String>()
    private val mediaContentClickSubject = PublishSubject.create<BaseChatAdapterMessage>()

    val deleteMessageClicks: Observable<BaseChatAdapterMessage> = deleteMessageSubject
    val resendErrorMessageClicks: Observable<BaseChatAdapterMessage> = resendErrorMessageSubject
    val avatarClicks: Observable<String> = avatarClickSubject
    val mediaContentClicks: Observable<BaseChatAdapterMessage> = mediaContentClickSubject

    /**
     * Expects newMessages ordered newest first, because the filtered list is inserted at position
     * 0 as one block, so its first element becomes the new bottom row. Messages from blocked users
     * are dropped, and so are own text messages whose id is already in the list, so those are not
     * added twice.
     */
    fun addMessagesToBottom(newMessages: List<BaseChatAdapterMessage>) {
        if (newMessages.isEmpty()) return
        val filteredMessages = newMessages.filterNot { message ->
            blockedUserIds.contains(message.userEntity?.userId) ||
                    message is ChatOwnTextMessage && containsMessage(message.id)
        }
        // An own file message that already has a row with the same id loses that row first, so the
        // incoming version replaces it. The removal is notified before the insert so positions
        // stay consistent.
        filteredMessages.forEach { message ->
            if (message is ChatOwnFileMessage) {
                messages.indexOfFirst { it.id == message.id }.also {
                    if (it != -1) {
                        messages.removeAt(it)
                        notifyItemRemoved(it)
                    }
                }
            }
        }
        messages.addAll(0, filteredMessages)
        val filteredMessagesSize = filteredMessages.size
        notifyItemRangeInserted(0, filteredMessagesSize)
        val updatedPositions = statusUpdater.updatePositions(messages)
        // Outside direct chats the row at position 1 is rebound too. After a single insert this is
        // the former bottom row, whose avatar visibility depends on the newer neighbour now placed
        // below it.
        if (chatType != ChatType.DIRECT && messages.getOrNull(1) != null) updatedPositions.add(1)
        updatedPositions.forEach { notifyItemChanged(it, Unit) }
    }

    /**
     * Older history is appended at the end of the list, which is the top of the chat.
     */
    fun addMessagesToTop(newMessages: List<BaseChatAdapterMessage>) {
        if (newMessages.isEmpty()) return
        val filteredMessages = newMessages.filterNot { message -> blockedUserIds.contains(message.userEntity?.userId) }
        val index = messages.size
        messages.addAll(index, filteredMessages)
        notifyItemRangeInserted(index, filteredMessages.size)
        // The former oldest row at index - 1 now has an older neighbour, which changes its nick
        // and date-header flags, so it is rebound. Example: with 20 messages and 10 older ones
        // loaded, rows 20 to 29 are inserted and row 19 is rebound.
        if (index > 0 && filteredMessages.isNotEmpty()) notifyItemChanged(index - 1)

        statusUpdater.updatePositions(messages).forEach {
            notifyItemChanged(it, Unit)
        }
    }

    /**
     * Works like addMessagesToBottom for a single message but skips the duplicate check;
     * statusUpdater.setLastMessageUISettings runs on the message before it enters the list.
     */
    fun addSingleMessageToBottom(message: BaseChatAdapterMessage) {
        val isBlocked = blockedUserIds.any { it == message.userEntity?.userId}
        if (isBlocked) return
        statusUpdater.setLastMessageUISettings(message)
        messages.add(0, message)
        notifyItemInserted(0)
        val updatedPositions = statusUpdater.updatePositions(messages)
        if (chatType != ChatType.DIRECT && messages.getOrNull(1) != null) updatedPositions.add(1)
        updatedPositions.forEach { notifyItemChanged(it, Unit) }
    }

    /**
     * notifyDataSetChanged is used because every row goes away at once.
     */
    fun clear() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * Removing a row changes the neighbours of both adjacent rows. After removal the newer
     * neighbour sits at index - 1 and the older one has moved into index, so each is rebound if it
     * exists.
     */
    fun deleteMessage(messageId: String) {
        val index = messages.indexOfFirst { it.id == messageId }
        messages.removeAt(index)
        notifyItemRemoved(index)
        if (index > 0) notifyItemChanged(index - 1)
        if (index < messages.size) notifyItemChanged(index)
    }

    /**
     * Returns -1 when no message has this id.
     */
    fun findPositionByMessageId(id: String): Int = messages.indexOfFirst { it.id == id }

    /**
     * Earliest means oldest, which is the last element; returns null on an empty list, whereas
     * getLatestMessageTimestamp returns 0L.
     */
    fun getEarliestMessageTimestamp() = if (messages.isEmpty()) null else messages[messages.size - 1].timestamp

    fun getItemAtPosition(position: Int) = messages.getOrNull(position)

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int) = messages[position].viewType

    fun getLatestMessageTimestamp(): Long = if (messages.isEmpty()) 0L else messages[0].timestamp

    fun getShowUnreadsSeparator() = showUnreadsSeparator

    fun getUnreadSeparatorMessageId() = unreadSeparatorMessageId

    fun isEmpty() = messages.isEmpty()

    /**
     * Searches from the bottom for the first own message with status 0 and sets it to 1; only that
     * one message changes here, and statusUpdater then reports which rows to redraw. Nothing
     * happens if no such message exists.
     */
    fun markAllAsRead() {
        val firstUnreadOwnMessage = messages.firstOrNull {
            it.isMine() && it.status == 0
        } ?: return
        firstUnreadOwnMessage.status = 1

        statusUpdater.updatePositions(messages).forEach {
            notifyItemChanged(it, Unit)
        }
    }

    /**
     * Finds an own file message by the realFileMessageId set through updateFileMessageRealId,
     * removes it and returns its adapter id, or returns null if none matches.
     */
    fun removeLocalFileMessage(realId: String): String? {
        val index = messages.indexOfFirst { (it as? ChatOwnFileMessage)?.realFileMessageId == realId }
        if (index == -1) return null
        val id = messages.removeAt(index).id
        notifyItemRemoved(index)

        return id
    }

    /**
     * Replaces the messages between the first one with fromId and the last one with toId, both
     * kept, with newMessages. Example: ids [a, b, c, d, e], fromId b at 1 and toId d at 3 give [a,
     * b] + newMessages + [e]. A missing fromId drops the head and a missing toId drops the tail.
     */
    fun replaceFirstMessages(fromId: String, toId: String, newMessages: List<BaseChatAdapterMessage>) {
        val fromIndex = messages.indexOfFirst { it.id == fromId }
        // Searching the reversed list finds the last match, and a reversed index r maps back to
        // size - r - 1, so r = 1 in a list of 5 gives 3.
        val toIndex = messages
            .reversed()
            .indexOfFirst { it.id == toId }
            .let { if (it == -1) it else messages.size - it - 1 }
        // A separate list is built because subList returns views into messages, which
        // messages.clear() below would invalidate.
        val copiedMessagesList = mutableListOf<BaseChatAdapterMessage>()
        if (fromIndex != -1) {
            // keep the messages up to and including fromId
            copiedMessagesList.addAll(messages.subList(0, fromIndex + 1))
        }
        copiedMessagesList.addAll(newMessages)
        if (toIndex != -1) {
            copiedMessagesList.addAll(messages.subList(toIndex + 1, messages.size))
        }

        // The diff must be computed while messages still holds the old content and dispatched only
        // after the list holds the new content, so RecyclerView receives updates that match the
        // data.
        val result = DiffUtil.calculateDiff(MessageDiffCallback(messages, copiedMessagesList))
        messages.clear()
        messages.addAll(copiedMessagesList)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Sets status 2 on the message with this id and redraws its row in full; unknown ids are
     * ignored.
     */
    fun setErrorStatus(messageId: String) {
        val message = messages.find { it?.id == messageId } ?: return
        message.status = 2
        notifyItemChanged(messages.indexOf(message))
    }

    /**
     * Works like setErrorStatus but matches on realFileMessageId, the id set through
     * updateFileMessageRealId.
     */
    fun setErrorStatusForFileMessage(messageId: String) {
        val message = messages.find { (it as? ChatOwnFileMessage)?.realFileMessageId == messageId } ?: return
        message.status = 2
        notifyItemChanged(messages.indexOf(message))
    }

    fun setShowUnreadsSeparator(showUnreadsSeparator: Boolean) {
        this.showUnreadsSeparator = showUnreadsSeparator
    }

    fun setUnreadSeparatorMessageId(unreadSeparatorMessageId: String?) {
        this.unreadSeparatorMessageId = unreadSeparatorMessageId
    }

    /**
     * Links a locally created own file message to a second id; only the data changes and no row is
     * redrawn. A non-file message with this id is left unchanged.
     */
    fun updateFileMessageRealId(localId: String, realId: String) {
        val index = messages.indexOfFirst { it.id == localId }
        if (index == -1) return
        (messages[index] as? ChatOwnFileMessage)?.realFileMessageId = realId
    }

    /**
     * Swaps one message for a list at its position; the list may be empty, longer or of other view
     * types, and the blocked list is not applied here.
     */
    fun updateLocalMessage(messageId: String, updatedMessages: List<BaseChatAdapterMessage>) {
        val index = messages.indexOfFirst { it.id == messageId }
        if (index == -1) return
        messages.removeAt(index)
        notifyItemRemoved(index)
        messages.addAll(index, updatedMessages)
        notifyItemRangeInserted(index, updatedMessages.size)

        statusUpdater.updatePositions(messages).forEach {
            notifyItemChanged(it, Unit)
        }
    }

    /**
     * Rows are redrawn only at the positions statusUpdater returns, not at the message's own
     * position unless it is among them.
     */
    fun updateMessageStatus(messageId: String, @MessageStatus messageStatus: Int) {
        val message = messages.find { it?.id == messageId } ?: return
        message.status = messageStatus
        statusUpdater.updatePositions(messages).forEach {
            notifyItemChanged(it, Unit)
        }
    }

    /**
     * Redraws the separator row after its id or flag has changed, since
     * setUnreadSeparatorMessageId and setShowUnreadsSeparator alone redraw nothing.
     */
    fun updateUnreadSeparator() {
        if (unreadSeparatorMessageId == null) return

        val index = messages.indexOfFirst { it.id == unreadSeparatorMessageId }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    fun updateUserBlockedList(updatedList: List<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(updatedList)
    }

    /**
     * Display flags are computed on every bind from the current neighbours and written into the
     * message's uiInfo, which is why the list methods rebind rows next to an insertion or removal.
     */
    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        with(messages[position]) {
            // The older neighbour is at position + 1, drawn above, and the newer one at position -
            // 1, drawn below; getOrNull gives null past either end of the list.
            val prevMessage = messages.getOrNull(position + 1)
            val nextMessage = messages.getOrNull(position - 1)
            // A nick goes on a message from another person whose older neighbour is not from the
            // same user, which is the first message of a run, and never in direct chats.
            uiInfo.showNick = isFromOtherPerson() && !fromSameUser(prevMessage) && chatType != ChatType.DIRECT
            val hideAvatar = !isFromOtherPerson() || fromSameUser(nextMessage)
            // The avatar goes on the last message of such a run, where the newer neighbour is not
            // from the same user. Direct chats always get INVISIBLE, which keeps the layout space
            // instead of removing it.
            uiInfo.avatarVisibility = if (chatType != ChatType.DIRECT && !hideAvatar) View.VISIBLE else View.INVISIBLE
            uiInfo.showDate = topDateUpdater.showTopDate(this, prevMessage)
            // The separator appears only on the row whose id equals unreadSeparatorMessageId, and
            // only while showUnreadsSeparator is true.
            uiInfo.showUnreadSeparator = showUnreadsSeparator && (id == unreadSeparatorMessageId)
            holder.bind(this)
        }
    }

    /**
     * View types 0, 6 and 3 use the own-message layout and get the message menu, while 7, 4 and
     * the fallback use the other-person layout and get the avatar subject. Type 5 uses the service
     * layout, and any unlisted view type falls through to ChatOtherTextMessageViewHolder. Every
     * holder that takes a context menu presenter gets a fresh one from the Provider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        return when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_own_message, parent, false)

                ChatOwnTextMessageViewHolder(
                    itemView = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    linksBinder = chatMessagesLinksBinder,
                    chatType = chatType,
                    antispamManager = antispamManager
                ).apply {
                    // The holder reports error clicks to showMessageMenu, which opens the delete
                    // and try-again menu for that message.
                    errorClickListener = ::showMessageMenu
                }
            }
            6 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_own_message, parent, false)

                ChatOwnFileMessageViewHolder(
                    itemView = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatMediaBinder = chatMediaBinder,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    chatType = chatType,
                    contentClickSubject = mediaContentClickSubject,
                    appFeaturesHelper = appFeaturesHelper
                ).apply {
                    errorClickListener = ::showMessageMenu
                }
            }
            3 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_own_message, parent, false)

                ChatOwnGarlaVelLinkMessageViewHolder(
                    itemView = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatGarlaVelContentBinder = chatGarlaVelContentBinder,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    chatGarlaVelMediaLoader = chatGarlaVelMediaLoader
                ).apply {
                    errorClickListener = ::showMessageMenu
                }
            }
            7 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_other_msg, parent, false)

                ChatOtherFileMessageViewHolder(
                    view = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatMediaBinder = chatMediaBinder,
                    avatarClicksSubject = avatarClickSubject,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    contentClickSubject = mediaContentClickSubject,
                    chatType = chatType,
                    appFeaturesHelper = appFeaturesHelper
                )
            }
            4 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_other_msg, parent, false)

                ChatOtherGarlaVelLinkMessageViewHolder(
                    view = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatGarlaVelContentBinder = chatGarlaVelContentBinder,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    chatGarlaVelMediaLoader = chatGarlaVelMediaLoader,
                    avatarClicksSubject = avatarClickSubject,
                    chatType = chatType
                )
            }
            5 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_service_message, parent, false)
                ChatServiceMessageViewHolder(itemView, timeInfoAnimationDirector, avatarClickSubject)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_other_msg, parent, false)

                ChatOtherTextMessageViewHolder(
                    itemView = itemView,
                    chatTimeInfoAnimationDirector = timeInfoAnimationDirector,
                    chatMessageItemContextMenuPresenter = chatMessageItemContextMenuPresenterProvider.get(),
                    avatarClicksSubject = avatarClickSubject,
                    chatType = chatType,
                    linksBinder = chatMessagesLinksBinder,
                    antispamManager = antispamManager
                )
            }
        }
    }

    /**
     * unbind runs when RecyclerView recycles the holder, so each holder can clear its bound state
     * before it is reused for another message.
     */
    override fun onViewRecycled(holder: BaseChatViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    /**
     * Linear scan, called by addMessagesToBottom for each incoming own text message.
     */
    private fun containsMessage(id: String) = messages.indexOfFirst { it.id == id } != -1

    /**
     * Returns true for the two handled items, which tells PopupMenu the click was consumed; any
     * other item returns false.
     */
    private fun onMessageMenuItemClick(message: BaseChatAdapterMessage, menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.menuDelete -> {
                chatLog("Delete ${message.id}")
                deleteMessageSubject.onNext(message)
                true
            }
            R.id.menuTryAgain -> {
                resendErrorMessageSubject.onNext(message)
                true
            }
            else -> false
        }

    /**
     * Only one message menu is open at a time, because any earlier one is dismissed before the new
     * one is shown and stored. The try-again item is hidden when isSendingMediaEnabled is false.
     */
    private fun showMessageMenu(view: View, message: BaseChatAdapterMessage) {
        popupMenu?.dismiss()
        val menu = PopupMenu(view.context, view)
        menu.menuInflater.inflate(R.menu.chat_message_actions, menu.menu)
        menu.menu.findItem(R.id.menuTryAgain).setVisible(isSendingMediaEnabled)
        menu.setOnMenuItemClickListener { onMessageMenuItemClick(message, it) }
        menu.show()
        popupMenu = menu
    }

    /**
     * With compareIds true, items match by id; otherwise they must be equal as whole objects.
     */
    private class MessageDiffCallback(
        oldList: List<BaseChatAdapterMessage>,
        newList: List<BaseChatAdapterMessage>
    ) : PredefinedDiffCallback<BaseChatAdapterMessage>(oldList, newList) {

        override fun areItemsTheSame(
            oldItem: BaseChatAdapterMessage,
            newItem: BaseChatAdapterMessage,
            compareIds: Boolean
        ): Boolean = if (compareIds)
            oldItem.id == newItem.id
        else
            oldItem == newItem
    }
}
