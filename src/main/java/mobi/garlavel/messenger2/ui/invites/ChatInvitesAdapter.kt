/*
 * Shows a list of chat invitations, each row with the chat title, cover, inviter nick and accept
 * and reject buttons. Row clicks and button taps push the chat's name into one of three
 * PublishSubjects that every view holder shares. Callers see these only as read-only Observables.
 * The list is replaced in full by updateData, which can drop open chats, or emptied by clear;
 * removeRequest takes out a single row by name. PublishSubjects do not replay, so a subscriber
 * sees only the taps made after it subscribes.
 */
package mobi.garlavel.messenger2.ui.invites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * When filterOpenChats is true, updateData drops every chat whose isOpen() returns true.
 */
class ChatInvitesAdapter(private val filterOpenChats: Boolean) : RecyclerView.Adapter<ChatInvitesAdapter.ViewHolder>() {

    /**
     * Changed only by clear, removeRequest and updateData, and each of them notifies the
     * RecyclerView afterwards so positions stay in step.
     */
    private val chats = ArrayList<Chat>()
    private val acceptSubject = PublishSubject.create<String>()
    private val rejectSubject = PublishSubject.create<String>()
    private val clickSubject = PublishSubject.create<String>()
    /**
     * Exposed as Observable so outside code can subscribe but cannot emit.
     */
    val clickObservable: Observable<String> = clickSubject
    val acceptObservable: Observable<String> = acceptSubject
    val rejectObservable: Observable<String> = rejectSubject

    fun clear() {
        chats.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = chats.size
    val isEmpty: Boolean
        get() = chats.isEmpty()

    /**
     * An unknown name does nothing, and with duplicate names only the first match is removed. For
     * names [a, b, c], removing "b" gives pos 1, and only that row is animated out.
     */
    fun removeRequest(chatName: String) {
        val chat = chats.firstOrNull { chatName == it.name }
        chat?.let {
            val pos = chats.indexOf(it)
            chats.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * The elements are copied into chats, so a later change to the caller's list does not touch
     * the adapter.
     */
    fun updateData(newData: List<Chat>) {
        val data = if (filterOpenChats) {
            newData.filter { !it.isOpen()  }
        } else {
            newData
        }
        chats.clear()
        chats.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(chats[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_invite, parent, false)
        // Every holder gets the same three subjects, so subscribers get events from all rows
        // through one stream each.
        return ViewHolder(view, acceptSubject, rejectSubject, clickSubject)
    }

    class ViewHolder(
        itemView: View,
        private val acceptPublishSubject: PublishSubject<String>,
        private val rejectPublishSubject: PublishSubject<String>,
        private val clickSubject: PublishSubject<String>
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Recycled holders are bound again, so each listener is replaced on every bind and
         * captures the current chat's name. A tap on a reused row therefore emits the right chat.
         */
        fun bind(request: Chat) {
            itemView.findViewById<TextView>(R.id.tvChatName)!!.text = request.title
            val color = ColorUtils.parseColor(request.titleColor)
            // If parseColor returns null, for example on an unparsable titleColor, the title falls
            // back to Color.WHITE.
            val colorInt = color?.toInt() ?: Color.WHITE
            itemView.findViewById<TextView>(R.id.tvChatName)!!.setTextColor(ColorStateListCollection.tintedWhite85Selector(colorInt))
            // With a cover, Glide loads it circle-cropped and shows the type placeholder if
            // loading fails. Without one, the placeholder is set directly so a recycled row does
            // not keep the previous icon.
            if (request.cover != null) {
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(request.cover)
                    .error(itemView.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(request.type))))
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemView.findViewById<ImageView>(R.id.ivInviterIcon)!!)
            } else {
                itemView.findViewById<ImageView>(R.id.ivInviterIcon)!!.setImageResource(ChatUtils.provideChatPlaceholder(ChatType.toChatType(request.type)))
            }

            // A missing inviter or nick turns into an empty string in the formatted message.
            itemView.findViewById<TextView>(R.id.tvInviteInfo)!!.text = itemView.context.getString(R.string.messenger_admin_message_invite_you, request.inviter?.nick.orEmpty())
            itemView.setOnClickListener {
                clickSubject.onNext(request.name)
            }
            itemView.findViewById<Button>(R.id.btnAcceptInvite)!!.setOnClickListener {
                acceptPublishSubject.onNext(request.name)
            }
            itemView.findViewById<Button>(R.id.btnRejectInvite)!!.setOnClickListener {
                rejectPublishSubject.onNext(request.name)
            }
        }
    }
}
