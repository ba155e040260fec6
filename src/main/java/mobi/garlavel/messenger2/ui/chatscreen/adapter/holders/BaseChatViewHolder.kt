package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage

/**
 * A row of the chat screen's message list.
 */
abstract class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: BaseChatAdapterMessage)

    /**
     * Called when the row is recycled; releases what bind started.
     */
    open fun unbind() {}
}
