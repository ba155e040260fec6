/*
 * Lists the sources for a new chat: a fixed list of header rows followed by the users from
 * updateData, all in one RecyclerView. Positions below headers.size are headers and the rest index
 * into users after subtracting that count. Taps are pushed onto three subjects, one for users, one
 * for the new-group row and one for the open-chats row, and exposed as Observables. The
 * companion's bindChatUser fills a user row and is also available outside the adapter.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.models.ChatUser

/**
 * The sources of a new chat: the "new group" row, the "open chats" row (when open chats are
 * announced), then the users a direct chat can be started with.
 */
class ChatSourcesAdapter(
    openChatAnnouncementCriterion: OpenChatAnnouncementCriterion
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The criterion is read once here, so the header set is fixed for the adapter's lifetime.
     */
    private val headers: List<Int> =
        if (openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled) listOf(HEADER_NEW_GROUP, HEADER_OPEN_CHATS)
        else listOf(HEADER_NEW_GROUP)
    private val users = ArrayList<ChatUser>()

    private val clickSubject = PublishSubject.create<ChatUser>()
    private val newGroupClickSubject = PublishSubject.create<Unit>()
    private val openChatsClickSubject = PublishSubject.create<Unit>()

    val clicks: Observable<ChatUser> = clickSubject
    val newGroupClicks: Observable<Unit> = newGroupClickSubject
    val openChatsClicks: Observable<Unit> = openChatsClickSubject

    /**
     * Replaces the whole user list and redraws every row; the headers are not affected.
     */
    fun updateData(newUsers: List<ChatUser>) {
        users.clear()
        users.addAll(newUsers)
        notifyDataSetChanged()
    }

    /**
     * Example: with the open-chats header and 5 users, the count is 2 + 5 = 7.
     */
    override fun getItemCount(): Int = headers.size + users.size

    /**
     * The header constants (1 and 2) double as view types and never equal VIEW_TYPE_USER (0), so
     * both header kinds share one holder class.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headers.size) headers[position] else VIEW_TYPE_USER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than VIEW_TYPE_USER gets a header row.
        return if (viewType == VIEW_TYPE_USER) {
            UserViewHolder(inflater.inflate(R.layout.item_chat_user, parent, false))
        } else {
            HeaderViewHolder(inflater.inflate(R.layout.item_chat_source, parent, false))
        }
    }

    /**
     * User positions are shifted by the header count: with two headers, position 2 binds users[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(headers[position])
            is UserViewHolder -> holder.bind(users[position - headers.size])
        }
    }

    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(header: Int) {
            val isNewGroup = header == HEADER_NEW_GROUP
            itemView.findViewById<TextView>(R.id.tvSourceTitle)!!.setText(
                if (isNewGroup) R.string.messenger_create_group_chat else R.string.messenger_open_chats_title
            )
            itemView.findViewById<ImageView>(R.id.ivSourceIcon)!!.setImageResource(
                if (isNewGroup) R.drawable.group_avatar else R.drawable.ic_channel_avatar
            )
            // Set again on each bind, so a recycled row always reports the kind of header it
            // currently shows.
            itemView.setOnClickListener {
                if (isNewGroup) newGroupClickSubject.onNext(Unit) else openChatsClickSubject.onNext(Unit)
            }
        }
    }

    private inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(user: ChatUser) {
            bindChatUser(itemView, user)
            // The listener captures the user bound now; rebinding the row replaces it.
            itemView.setOnClickListener { clickSubject.onNext(user) }
        }
    }

    companion object {
        private const val HEADER_NEW_GROUP = 1
        private const val HEADER_OPEN_CHATS = 2
        private const val VIEW_TYPE_USER = 0

        /**
         * Fills a user row (item_chat_user): the round avatar and the nick in its colour.
         */
        fun bindChatUser(itemView: View, user: ChatUser) {
            val tvNick = itemView.findViewById<TextView>(R.id.tvUserNick)!!
            tvNick.text = user.nick
            // A colour that cannot be parsed falls back to white.
            val color = ColorUtils.parseColor(user.garviVo) ?: Color.WHITE
            tvNick.setTextColor(ColorStateListCollection.tintedWhite85Selector(color))
            // The avatar is cropped to a circle, and the profile drawable is shown if loading
            // fails.
            Glide.with(itemView.context).asDrawable()
                .load(user.avatarUrl)
                .error(R.drawable.profile)
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.ivUserAvatar)!!)
        }
    }
}
