/*
 * Shows a flat list of ChatSelectionItem rows of two view types: section headers, and chats or
 * users that can be picked. updateData replaces the whole list. The adapter keeps no selection
 * state of its own. Each bind asks the ChatSelectionActionsProvider whether the item is picked,
 * and a tap calls its onAdd or onRemove. The owner of the provider then updates the selection and
 * redraws rows.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.createchat.ChatSourcesAdapter
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * The chats and users to pick from, under their section titles. A tap picks an item or, when it
 * is picked already, drops it.
 */
class ChatItemsSelectionAdapter(
    context: Context,
    private val actionsProvider: ChatSelectionActionsProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The adapter's own list of rows; updateData clears and refills it, so later changes to the
     * caller's list do not change what is shown.
     */
    private val items = ArrayList<ChatSelectionItem>()

    fun updateData(newItems: List<ChatSelectionItem>) {
        items.clear()
        items.addAll(newItems)
        // A full redraw, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /**
     * Redraws the row of [item], e.g. after it was picked or dropped.
     */
    fun updateItem(item: ChatSelectionItem) {
        // indexOf matches by equals; an item that is not in the list (for example after updateData
        // replaced it) gives -1, and nothing is redrawn.
        val index = items.indexOf(item)
        if (index != -1) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Section rows get their own layout; every other item, chat or user, shares the item layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ChatSelectionItem.Section) VIEW_TYPE_SECTION else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_SECTION) {
            SectionViewHolder(inflater.inflate(R.layout.item_chat_selection_section, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.item_chat_user, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder type follows getItemViewType, so asSection is only called on section items.
        when (holder) {
            is SectionViewHolder -> holder.bind(item.asSection())
            is ItemViewHolder -> holder.bind(item)
        }
    }

    private class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(section: ChatSelectionItem.Section) {
            itemView.findViewById<TextView>(R.id.tvSectionTitle)!!.text = section.title
        }
    }

    private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout's own nick colour, captured once per holder, so a chat row on a recycled
         * holder restores it whatever colour an earlier binding set.
         */
        private val defaultNickColors = itemView.findViewById<TextView>(R.id.tvUserNick)!!.textColors

        fun bind(item: ChatSelectionItem) {
            if (item.isUser()) {
                ChatSourcesAdapter.bindChatUser(itemView, item.asSuggestedUser().chatUser)
            } else {
                val chat = item.asSuggestedChat().chat
                itemView.findViewById<TextView>(R.id.tvUserNick)!!.text = chat.title
                itemView.findViewById<TextView>(R.id.tvUserNick)!!.setTextColor(defaultNickColors)
                // Chat avatars load the cover cropped to a circle and fall back to the placeholder
                // for the chat's type when loading fails.
                Glide.with(itemView.context).asDrawable()
                    .load(chat.cover)
                    .error(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type)))
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemView.findViewById<ImageView>(R.id.ivUserAvatar)!!)
            }
            // The tick is visible only while the provider reports the item as picked.
            val isSelected = actionsProvider.contains(item)
            ViewUtils.setViewVisibility(itemView.findViewById<View>(R.id.ivUserSelected), isSelected)
            // The selection is read again at tap time rather than taken from isSelected, so the
            // tap toggles against the current selection even if the row was not redrawn after
            // binding.
            itemView.setOnClickListener {
                if (actionsProvider.contains(item)) actionsProvider.onRemove(item) else actionsProvider.onAdd(item)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_SECTION = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
