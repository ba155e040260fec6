/*
 * Adapter for the horizontal strip of picked items, rebuilt whole through updateData. Each row
 * shows a name and a circular avatar for a user or a chat. A tap hands the item to the provider's
 * onRemove, which leaves the owner to rebuild the strip.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * The strip of picked chats and users; a tap on one drops it from the selection.
 */
class ChatSelectedItemsAdapter(
    private val actionsProvider: ChatSelectionActionsProvider
) : RecyclerView.Adapter<ChatSelectedItemsAdapter.ViewHolder>() {

    private val items = ArrayList<ChatSelectionItem>()

    fun updateData(newItems: List<ChatSelectionItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_selected, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ChatSelectionItem) {
            // User rows use the nick, the avatar URL and the generic profile drawable; chat rows
            // use the title, the cover and the placeholder for the chat's type.
            val (name, avatar, placeholder) = if (item.isUser()) {
                val user = item.asSuggestedUser().chatUser
                Triple(user.nick, user.avatarUrl, R.drawable.profile)
            } else {
                val chat = item.asSuggestedChat().chat
                Triple(chat.title, chat.cover, ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type)))
            }
            itemView.findViewById<TextView>(R.id.tvSelectedName)!!.text = name
            // error() shows the chosen placeholder when the avatar URL fails to load.
            Glide.with(itemView.context).asDrawable()
                .load(avatar)
                .error(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.ivSelectedAvatar)!!)
            // A tap only ever drops the item, because every item in this strip comes from the
            // current selection.
            itemView.setOnClickListener { actionsProvider.onRemove(item) }
        }
    }
}
