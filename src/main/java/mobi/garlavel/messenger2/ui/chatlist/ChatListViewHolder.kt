/*
 * Wraps a chat list layout and gives typed access to its parts: click streams for four buttons,
 * the chats RecyclerView with its adapter and scroll position, and an empty-state stub. Every
 * lookup goes through containerView and fails on a missing id. inflateStub can succeed only once
 * per view, because an inflated ViewStub is removed from the hierarchy and a second stubEmptyChats
 * lookup finds nothing.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.ui.chatlist.adapter.NewChatListAdapter
import mobi.garlavel.util.GarlaVelUtils

class ChatListViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    /**
     * Each call looks the view up again and returns a new click Observable, which the caller
     * subscribes to and disposes.
     */
    fun invitesCounterClicks() = containerView!!.findViewById<View>(R.id.tvInvitesCount)!!.clicks()
    fun createChatClicks() = containerView!!.findViewById<View>(R.id.ivMenuCreateChat)!!.clicks()
    fun createChatEmptyViewClicks() = containerView!!.findViewById<View>(R.id.btnEmptyList)!!.clicks()
    fun findOpenChatsClicks() = containerView!!.findViewById<View>(R.id.btnFindChats)!!.clicks()
    /**
     * The cast needs a LinearLayoutManager. The result is RecyclerView.NO_POSITION (-1) when no
     * item is shown.
     */
    val firstVisibleItemPosition: Int get() =
        (containerView!!.findViewById<RecyclerView>(R.id.rvChats)!!.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()

    fun setAdapter(chatListAdapter: NewChatListAdapter) {
        containerView!!.findViewById<RecyclerView>(R.id.rvChats)!!.adapter = chatListAdapter
    }

    /**
     * True only when item 0 is fully visible. A partly scrolled first item or an empty list gives
     * false.
     */
    fun isScrollOnTop(): Boolean {
        return (containerView!!.findViewById<RecyclerView>(R.id.rvChats)!!.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition() == 0
    }

    fun scrollToTop() {
        containerView!!.findViewById<RecyclerView>(R.id.rvChats)!!.scrollToPosition(0)
    }

    fun inflateStub(isOpenChatAnnouncementEnabled: Boolean) {
        val layout: Int = if (isOpenChatAnnouncementEnabled) {
            R.layout.open_channel_suggest_empty_chatlist_view
        } else {
            R.layout.empty_chatlist_view
        }
        // layoutResource must be set before inflate. inflate then replaces the stub with the
        // chosen layout.
        containerView!!.findViewById<ViewStub>(R.id.stubEmptyChats)!!.layoutResource = layout
        containerView!!.findViewById<ViewStub>(R.id.stubEmptyChats)!!.inflate()
        // Looked up after inflate, once the chosen layout is in the hierarchy.
        containerView!!.findViewById<EmojiTextView>(R.id.tvEmptyListEmoji)!!.text = GarlaVelUtils.getRandomEmoji()
    }

    fun showInvitesCountOnEmptyLayout(count: Int, show: Boolean) {
        // Does nothing unless the empty layout is visible. When show is false, the counter is
        // hidden and its old text is kept.
        if (containerView!!.findViewById<ConstraintLayout>(R.id.layoutEmptyList)!!.visibility == View.VISIBLE) {
            ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.tvInvitesCount), show)
            if (show) {
                val resources = containerView!!.findViewById<TextView>(R.id.tvInvitesCount)!!.context.resources
                // count both picks the plural form and fills the format argument, so 3 yields the
                // plural text showing 3.
                containerView!!.findViewById<TextView>(R.id.tvInvitesCount)!!.text = resources.getQuantityString(
                    R.plurals.messenger_invite_toast_title,
                    count,
                    count
                )
            }
        }
    }

    fun showEmptyStub(show: Boolean) {
        // The two views get opposite visibility flags, so the empty layout and the chat list are
        // never both requested visible.
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.layoutEmptyList), show)
        ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.rvChats), !show)
    }
}
