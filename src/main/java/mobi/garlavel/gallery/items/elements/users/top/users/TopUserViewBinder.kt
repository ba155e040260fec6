/*
 * Binds one top-user row through a shared list-item controller. Attach wires the controller's
 * subscribe click to the interactions and detach clears it. Each bind first refreshes the user's
 * subscription flag from the manager, then hands the view and user to the controller, and writes
 * the rank number in short form.
 */
package mobi.garlavel.gallery.items.elements.users.top.users

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.profile.wizard.subscribe.UserListItemViewController
import mobi.garlavel.util.GarlaVelUtils
import javax.inject.Inject

class TopUserViewBinder @Inject constructor(
    private val interactions: TopUserInteractions,
    private val userSubscribesManager: UserSubscribesManager,
    private val userListItemViewController: UserListItemViewController
) : ViewBinder<ViewHolder, TopUser> {

    init {
        // Set once at construction, so it applies to every bind this binder performs.
        userListItemViewController.shouldUpdateUserInstance = false
    }

    override fun attach(viewHolder: ViewHolder) {
        userListItemViewController.onSubscribedButtonClicked = { interactions.subscribeUser(it) }
    }

    override fun detach(viewHolder: ViewHolder) {
        // Clearing the callback stops a detached row from forwarding clicks.
        userListItemViewController.onSubscribedButtonClicked = null
    }

    override fun unbindData(viewHolder: ViewHolder) {
        userListItemViewController.detach()
    }

    override fun bindData(viewHolder: ViewHolder, data: TopUser) {
        val isInSubscriptionsSync = userSubscribesManager.isUserInSubscriptionsSync(data.user)
        // When the manager returns null, the flag already on the user is kept.
        if (isInSubscriptionsSync != null) {
            data.user.is_in_subscriptions = isInSubscriptionsSync
        }

        // This must come after the flag update so the controller sees the refreshed subscription
        // state.
        userListItemViewController.attach(viewHolder.view, data.user)

        (viewHolder.containerView?.findViewById<View>(R.id.topUsersNumber) as TextView).text =
            GarlaVelUtils.numberShortyConvert(data.number.toLong())
    }
}
