/*
 * Holds the open-chats screen views: it sets a random empty-state emoji once at creation, attaches
 * or detaches the list adapter, and switches between the empty-state block and the list. Each
 * lookup ends in !!, so containerView and the looked-up views must exist.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.view.View
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.util.GarlaVelUtils

class OpenChatsViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    init {
        containerView?.findViewById<EmojiTextView>(R.id.tvEmptyListEmoji)!!.text = GarlaVelUtils.getRandomEmoji()
    }

    fun setAdapter(adapter: OpenChatsAdapter) {
        containerView?.findViewById<RecyclerView>(R.id.rvOpenChats)!!.adapter = adapter
    }

    /**
     * The two views always get opposite visibility: true shows the empty block and hides the list,
     * false does the reverse.
     */
    fun showEmptyView(show: Boolean) {
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.empty_list_root), show)
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.rvOpenChats), !show)
    }

    override fun unbind() {
        containerView?.findViewById<RecyclerView>(R.id.rvOpenChats)!!.adapter = null
    }
}
