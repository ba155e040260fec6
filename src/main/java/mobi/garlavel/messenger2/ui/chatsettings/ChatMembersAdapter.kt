/*
 * Shows chat users in a RecyclerView, optionally below one action row. The presenter fills it with
 * updateData, addData or removeUser and listens to three streams fed by row listeners: taps on
 * users, long taps on users, and taps on the action row. Adapter positions are user indexes
 * shifted by headerCount, so every mapping between the two adds or subtracts it.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isOperator
import mobi.garlavel.messenger2.ui.createchat.ChatSourcesAdapter

/**
 * Members (or operators) of a chat, with an optional action row on top (e.g. "add operators").
 * Long clicks are reported only with [longClicksEnabled].
 */
class ChatMembersAdapter(
    private val headerOptions: HeaderOptions,
    private val longClicksEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * [show] adds the action row titled [title].
     */
    class HeaderOptions(val show: Boolean, @StringRes val title: Int)

    private val users = ArrayList<ChatUser>()
    /**
     * Either 0 or 1; with the action row shown, the user at list index 2 sits at position 3.
     */
    private val headerCount: Int get() = if (headerOptions.show) 1 else 0

    /**
     * Subjects emit only to current subscribers, so clicks made before a subscription are lost.
     */
    private val clickSubject = PublishSubject.create<ChatUser>()
    private val longClickSubject = PublishSubject.create<ChatUser>()
    private val headerClickSubject = PublishSubject.create<Unit>()

    val clicks: Observable<ChatUser> = clickSubject
    val longClicks: Observable<ChatUser> = longClickSubject
    val headerClicks: Observable<Unit> = headerClickSubject

    fun updateData(newUsers: List<ChatUser>) {
        users.clear()
        users.addAll(newUsers)
        // Replaces the whole list, so all rows are rebound.
        notifyDataSetChanged()
    }

    fun addData(newUsers: List<ChatUser>) {
        if (newUsers.isEmpty()) return
        // itemCount includes the action row, so with a header and 10 users the new rows start at
        // position 11, right after the last user.
        val start = itemCount
        users.addAll(newUsers)
        notifyItemRangeInserted(start, newUsers.size)
    }

    fun removeUser(userId: String) {
        // Only the first row with this id is removed; an unknown id leaves the list unchanged.
        val index = users.indexOfFirst { it.id == userId }
        if (index == -1) return
        users.removeAt(index)
        notifyItemRemoved(index + headerCount)
    }

    fun clear() {
        users.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size + headerCount

    /**
     * Only position 0 can be the action row, and only when it is shown.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) VIEW_TYPE_HEADER else VIEW_TYPE_USER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_chat_source, parent, false))
        } else {
            UserViewHolder(inflater.inflate(R.layout.item_chat_user, parent, false))
        }
    }

    /**
     * User rows read users at the position minus headerCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is UserViewHolder -> holder.bind(users[position - headerCount])
        }
    }

    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.findViewById<TextView>(R.id.tvSourceTitle)!!.setText(headerOptions.title)
            itemView.findViewById<ImageView>(R.id.ivSourceIcon)!!.setImageResource(R.drawable.messenger_add_user)
            itemView.setOnClickListener { headerClickSubject.onNext(Unit) }
        }
    }

    private inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(user: ChatUser) {
            ChatSourcesAdapter.bindChatUser(itemView, user)
            val tvRole = itemView.findViewById<TextView>(R.id.tvUserRole)!!
            when {
                // Admin wins over operator when both hold; otherwise the text is cleared, so a
                // recycled row shows no stale role.
                user.isAdmin() -> tvRole.setText(R.string.messenger_role_admin)
                user.isOperator() -> tvRole.setText(R.string.messenger_role_operator)
                else -> tvRole.text = ""
            }
            ViewUtils.setViewVisibility(tvRole, user.isAdmin() || user.isOperator())
            itemView.setOnClickListener { clickSubject.onNext(user) }
            itemView.setOnLongClickListener {
                if (longClicksEnabled) longClickSubject.onNext(user)
                // Returning false when long clicks are off leaves the press unconsumed, so the
                // view treats it as an ordinary click on release.
                longClicksEnabled
            }
        }
    }

    companion object {
        /**
         * The values only need to differ.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_USER = 0
    }
}
