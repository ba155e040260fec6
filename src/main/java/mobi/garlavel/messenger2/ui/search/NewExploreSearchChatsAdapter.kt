/*
 * Adapts an OpenChatsFeed of chats for a RecyclerView: each row is inflated from item_open_chat
 * and bound through ChatViewHolder with the shared click callback, member limit and placeholder.
 */
package mobi.garlavel.messenger2.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.gallery.FeedAdapter
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed

class NewExploreSearchChatsAdapter(
    context: Context,
    private val maxMembersCount: Long,
    private val clickListener: (Chat) -> Unit
) : FeedAdapter<Chat, OpenChatsFeed>(context) {
    /**
     * Resolved once per adapter and shared by every row as its error image.
     */
    private val placeholderDrawable =
        AppCompatResources.getDrawable(context, R.drawable.ic_channel_avatar)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatViewHolder) {
            // The item's data is cast to Chat, so this feed must hold only chats; holders of any
            // other type are left unbound.
            holder.bind(getItem(position).data as Chat, clickListener, maxMembersCount, placeholderDrawable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_open_chat, parent, false))

    /**
     * Ids follow position, not the chat: the row at position 4 always has id 4.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun initializeFeedContainer() = OpenChatsFeed()
}
