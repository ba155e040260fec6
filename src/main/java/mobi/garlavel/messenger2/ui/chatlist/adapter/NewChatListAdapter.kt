/*
 * A RecyclerView adapter over one ordered row list: an optional invites row kept first, followed
 * by chat rows. updateData rebuilds the chat rows in sorted order, either replacing them or
 * merging into them. updateDataWithoutReordering patches rows in place, and removeChat drops one
 * row. The invites row changes only through updateInvitesCount and removeInvitesCount.
 * hasActualData, reset on every attach, decides whether a list replaces or merges and whether
 * cache lists are taken. Taps are pushed into subjects that the owner subscribes to.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isFileMessage
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.ChatItem
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.InvitesItem
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.Item
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.util.DateUtils

/**
 * The chat list: the pending invites row on top (while there are invites), then the chats, the
 * latest activity first. With [filterOpenChats] open chats are left out.
 */
class NewChatListAdapter(
    private val antispamManager: AntispamManager,
    private val filterOpenChats: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows in display order. There is at most one InvitesItem: updateInvitesCount
     * inserts it at 0 and updateData puts it back first.
     */
    private val items = ArrayList<Item>()
    /**
     * Holds the author ids whose last messages are not previewed. updateBlockedUsers replaces the
     * whole set.
     */
    private val blockedUserIds = HashSet<String>()
    private var dataChangeCallback: (() -> Unit)? = null
    /**
     * Set once a list from the server was shown since the adapter was set on a list view; a cached
     * list arriving later is then dropped, and a later list from the server is a live update.
     */
    private var hasActualData = false

    /**
     * These are PublishSubjects, so a subscriber gets only the taps made after it subscribed.
     */
    private val clickSubject = PublishSubject.create<Chat>()
    private val longClickSubject = PublishSubject.create<Chat>()
    private val invitesClickSubject = PublishSubject.create<Unit>()

    val clicks: Observable<Chat> = clickSubject
    val longClicks: Observable<Chat> = longClickSubject
    val invitesClicks: Observable<Unit> = invitesClickSubject

    /**
     * True when no chat is listed; the invites row does not count.
     */
    val isEmpty: Boolean
        get() = items.none { it is ChatItem }

    fun setDataChangeCallback(callback: () -> Unit) {
        dataChangeCallback = callback
    }

    /**
     * Sets the chats, sorted by their latest activity. [isActual] is false for a list read from
     * the cache. The first list from the server (the full load) replaces the chats; a later one is
     * a live update holding only the changed chats, which replace their rows, the others kept.
     */
    fun updateData(chats: MutableList<Chat>, isActual: Boolean = true) {
        // A cache list that arrives after a server list is dropped, so the stale rows do not
        // overwrite fresh ones.
        if (!isActual && hasActualData) return
        // Merge step: every shown chat whose name is missing from the incoming list is appended to
        // that list. For example, an update holding B over shown A and B keeps A and takes the new
        // B. The caller's list itself is extended.
        if (hasActualData) chats += items.filterIsInstance<ChatItem>().map { it.chat }.filter { old -> chats.none { it.name == old.name } }
        // The flag is set after the merge check, so the first server list replaces the rows
        // instead of merging into them.
        if (isActual) hasActualData = true
        // The invites row survives the rebuild and goes back on top.
        val invites = items.firstOrNull { it is InvitesItem }
        items.clear()
        invites?.let { items.add(it) }
        // Open chats are filtered out before sorting. For example, last messages at 300 and 100,
        // plus a chat with no message and a lastDiffTime of 200, give the order 300, 200, 100.
        items.addAll(filter(chats).sortedByDescending { activityTime(it) }.map { ChatItem(it) })
        // Every row is rebound because any row may have moved.
        notifyDataSetChanged()
        dataChangeCallback?.invoke()
    }

    /**
     * Refreshes the listed chats in place; chats not listed yet are appended.
     */
    fun updateDataWithoutReordering(chats: List<Chat>) {
        // Rows keep their positions, so newer activity does not move a chat up until the next
        // updateData.
        filter(chats).forEach { chat ->
            val index = items.indexOfFirst { it is ChatItem && it.chat.name == chat.name }
            if (index == -1) {
                items.add(ChatItem(chat))
                notifyItemInserted(items.size - 1)
            } else {
                // A new ChatItem is stored so the row binds the new Chat object.
                items[index] = ChatItem(chat)
                notifyItemChanged(index)
            }
        }
        dataChangeCallback?.invoke()
    }

    fun removeChat(chatName: String) {
        val index = items.indexOfFirst { it is ChatItem && it.chat.name == chatName }
        // An unknown name does nothing and does not run the callback.
        if (index == -1) return
        items.removeAt(index)
        notifyItemRemoved(index)
        dataChangeCallback?.invoke()
    }

    fun updateInvitesCount(count: Int) {
        val index = items.indexOfFirst { it is InvitesItem }
        // The row is created on the first count, even when that count is 0. Only
        // removeInvitesCount takes it away.
        if (index == -1) {
            items.add(0, InvitesItem(count))
            notifyItemInserted(0)
        } else {
            (items[index] as InvitesItem).count = count
            notifyItemChanged(index)
        }
    }

    fun removeInvitesCount() {
        val index = items.indexOfFirst { it is InvitesItem }
        if (index == -1) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Last messages written by blocked users are not previewed.
     */
    fun updateBlockedUsers(userIds: List<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(userIds)
        // Every row is rebound because any chat's preview may depend on the new set.
        notifyDataSetChanged()
    }

    /** Each attach of the screen loads the full list again, which replaces the chats. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Cache lists are taken again, and the next server list replaces the rows.
        hasActualData = false
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row that is not the invites row is a chat row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is InvitesItem) VIEW_TYPE_INVITES else VIEW_TYPE_CHAT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_INVITES) {
            InvitesViewHolder(inflater.inflate(R.layout.item_chat_list_invites, parent, false))
        } else {
            ChatViewHolder(inflater.inflate(R.layout.item_chat_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is InvitesItem -> (holder as InvitesViewHolder).bind(item)
            is ChatItem -> (holder as ChatViewHolder).bind(item.chat)
        }
    }

    private fun filter(chats: List<Chat>): List<Chat> =
        if (filterOpenChats) chats.filter { !it.isOpen() } else chats

    /**
     * This value is used only for sorting.
     */
    private fun activityTime(chat: Chat): Long = chat.lastMessage?.timestamp ?: chat.lastDiffTime

    private inner class InvitesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: InvitesItem) {
            val resources = itemView.resources
            // The count both picks the plural form and fills the format argument.
            itemView.findViewById<TextView>(R.id.tvInvitesCount)!!.text =
                resources.getQuantityString(R.plurals.messenger_invite_toast_title, item.count, item.count)
            itemView.setOnClickListener { invitesClickSubject.onNext(Unit) }
        }
    }

    private inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(chat: Chat) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvChatTitle)!!
            tvTitle.text = chat.title
            // When parseColor gives null, the title is tinted from white.
            val titleColor = ColorUtils.parseColor(chat.titleColor) ?: Color.WHITE
            tvTitle.setTextColor(ColorStateListCollection.tintedWhite85Selector(titleColor))

            // The placeholder for the chat's type is shown when the cover cannot be loaded.
            val placeholder = ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type))
            Glide.with(itemView.context).asDrawable()
                .load(chat.cover)
                .error(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.ivChatAvatar)!!)

            val lastMessage = chat.lastMessage
            val tvLastMessage = itemView.findViewById<TextView>(R.id.tvLastMessage)!!
            // The checks run in order: no last message or a blocked author shows nothing, a file
            // message shows a fixed label, and any other text goes through the antispam manager
            // for the chat's type.
            tvLastMessage.text = when {
                lastMessage == null -> ""
                // A message with no author gives a null id, which the set does not hold, so that
                // message is previewed.
                blockedUserIds.contains(lastMessage.author?.id) -> ""
                isFileMessage(lastMessage) -> itemView.context.getString(R.string.messenger_chat_list_media_message)
                else -> antispamManager.getSafeTextForChat(ChatType.toChatType(chat.type), lastMessage.text.orEmpty())
            }
            itemView.findViewById<TextView>(R.id.tvLastMessageTime)!!.text =
                if (lastMessage != null) DateUtils.formatTime(lastMessage.timestamp) else ""

            val tvUnreads = itemView.findViewById<TextView>(R.id.tvUnreadsCount)!!
            tvUnreads.text = chat.unreadsCount.toString()
            // The unread count is hidden at zero.
            ViewUtils.setViewVisibility(tvUnreads, chat.unreadsCount > 0)
            ViewUtils.setViewVisibility(itemView.findViewById<View>(R.id.ivChatMuted), chat.isMuted())

            // Listeners are set again on every bind, so a recycled view reports the chat it now
            // shows.
            itemView.setOnClickListener { clickSubject.onNext(chat) }
            itemView.setOnLongClickListener {
                longClickSubject.onNext(chat)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_CHAT = 0
        private const val VIEW_TYPE_INVITES = 1
    }
}
