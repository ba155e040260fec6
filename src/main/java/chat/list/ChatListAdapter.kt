/*
 * Feed adapter for Chat items from OpenChatsFeed: each view gets a ChatHolder that forwards clicks
 * to onChatItemClick, and each row is bound as a ChatItem.
 */
package chat.list

import android.view.View
import androidx.fragment.app.Fragment
import mobi.garlavel.messenger2.ui.chatlist.adapter.model.ChatItem
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter
import feedlistener.ChatItemListener
import mobi.garlavel.explore2.ui.element.chats.vertical.item.ChatHolder
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed
import waterfall.ListItem
import waterfall.WaterfallBase

class ChatListAdapter(
    fragment: Fragment,
    layout: Int,
    feedItemListener: ChatItemListener?,
    private val onChatItemClick: (Chat) -> Unit
) : ExploreItemFeedAdapter<Chat, OpenChatsFeed>(fragment, layout, feedItemListener) {

    override fun createViewHolder(view: View, viewType: Int): WaterfallBase<ListItem> {
        return ChatHolder(view, onChatItemClick)
    }

    override fun bindViewHolder(holder: WaterfallBase<ListItem>?, position: Int) {
        // The base class binds first, so the ChatHolder bind below is applied on top of it.
        super.bindViewHolder(holder, position)
        val chat = getItem(position).value
        (holder as ChatHolder).bind(ChatItem(chat!!))
    }
}
