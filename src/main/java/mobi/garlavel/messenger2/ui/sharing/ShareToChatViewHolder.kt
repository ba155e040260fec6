/*
 * Binds the share-to-chat screen's views: a toolbar action button, a comment field, a list of
 * chats that can be selected and a horizontal strip of the chats already selected. The owner sets
 * the adapters for both lists from outside and listens to button clicks. It enables or disables
 * the button itself. unbind() detaches both adapters.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.ui.createchat.group.ChatItemsSelectionAdapter
import mobi.garlavel.messenger2.ui.createchat.group.ChatSelectedItemsAdapter
import mobi.garlavel.view.EditTextEx

public class ShareToChatViewHolder(itemView: View) : NewBaseControllerViewHolder(itemView) {

    init {
        // Only the selected-chats strip gets a layout manager here, and it scrolls horizontally.
        view.findViewById<RecyclerView>(R.id.rvSelectedChats)!!.layoutManager =
                LinearLayoutManager(
                        view.context,
                        RecyclerView.HORIZONTAL,
                        false
                )
        // The button starts disabled and stays so until the owner calls
        // setActionButtonEnabled(true).
        setActionButtonEnabled(false)
    }

    fun actionButtonClicks(): Observable<Unit> {
        val actionButton = view.findViewById<TextView>(R.id.toolbarActionButton)
        // Each subscription to clicks() installs the view's click listener, so a later subscriber
        // replaces an earlier one.
        return actionButton!!.clicks()
    }

    fun getCommentText(): Editable? {
        // Returns the field's live Editable, so it holds whatever is typed at read time. It throws
        // if containerView is null or the field is absent.
        return containerView
                ?.findViewById<EditTextEx>(R.id.etShareComment)!!
                .text
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        view.findViewById<TextView>(R.id.toolbarActionButton)!!.isEnabled = enabled
    }

    fun setSelectableUsersAdapter(selectionAdapter: ChatItemsSelectionAdapter?) {
        view.findViewById<RecyclerView>(R.id.rvChats)!!.adapter = selectionAdapter
    }

    fun setSelectedUserAdapter(selectedUsersAdapter: ChatSelectedItemsAdapter?) {
        view.findViewById<RecyclerView>(R.id.rvSelectedChats)!!.adapter = selectedUsersAdapter
    }

    fun showSelectedUsers(show: Boolean) {
        ViewUtils.setViewVisibility(view.findViewById<RecyclerView>(R.id.rvSelectedChats), show)
    }

    override fun unbind() {
        // Passing null detaches both adapters from their RecyclerViews.
        setSelectableUsersAdapter(null)
        setSelectedUserAdapter(null)
    }
}
