/*
 * Shows a list of users, one row each. Every ViewHolder makes its own controller the first time it
 * is used. The adapter's subscribe callback is handed to that controller. Binding detaches the
 * controller and then attaches it to the new user. Window attach and detach events also attach or
 * detach it. setItems replaces the list and redraws all rows.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.rest.content.User

class UserListSubscribeAdapter(
    private val userListItemViewControllerProvider: Provider<UserListItemViewController>,
    private val userSubscribeButtonClicked: (User) -> Unit
) : RecyclerView.Adapter<UserListSubscribeAdapter.ViewHolder>() {
    private val items: MutableList<User> = ArrayList()
    override fun getItemCount(): Int = items.size

    class ViewHolder(
        itemView: View,
        private val provider: Provider<UserListItemViewController>,
        private val userSubscribeButtonClicked: (User) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Provider.get is called at most once per holder, on first access. The controller then
         * stays with that holder.
         */
        private val lazyController = lazy {
            val controller = provider.get()
            controller.onSubscribedButtonClicked = userSubscribeButtonClicked
            controller
        }
        val userListItemViewController: UserListItemViewController
            get() = lazyController.value
    }

    fun setItems(friends: List<User>) {
        items.clear()
        items.addAll(friends)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Detach must come first because attach does nothing while already attached. Example: a
        // holder reused from position 0 for position 5 would otherwise keep showing and observing
        // user 0.
        viewHolder.userListItemViewController.detach()
        viewHolder.userListItemViewController.attach(viewHolder.itemView, items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_element_user, viewGroup, false)
        return ViewHolder(view, userListItemViewControllerProvider, userSubscribeButtonClicked)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getOrNull skips the attach when adapterPosition is -1 or past the end after a shorter
        // setItems. If the row was just bound, attach returns early.
        items.getOrNull(holder.adapterPosition)?.let { holder.userListItemViewController.attach(holder.itemView, it) }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // The controller is detached before super, so it stops observing while the row is off
        // screen.
        holder.userListItemViewController.detach()
        super.onViewDetachedFromWindow(holder)
    }
}
