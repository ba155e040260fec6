/*
 * Runs one user row in a subscribe list. attach wraps the row view in a holder, connects its click
 * callbacks, and observes the user's subscription state through PresenterLifecycle. Each emission
 * goes to onUserResourceChanged, which rebinds the row and enables or disables the subscribe
 * button. detach undoes that setup. The attached flag makes a repeated attach or detach do
 * nothing, so the caller must detach before it binds another user.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.data.user.UserSubscribesManager
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager

class UserListItemViewController @Inject constructor(
    private val fragment: Fragment,
    private val userSubscribesManager: UserSubscribesManager,
    private val authSessionManager: AuthSessionManager,
    private val userListItemBinder: UserListItemBinder,
    private val userSubscribeNavigator: IUserSubscribeNavigator
) {

    private lateinit var userListItemViewHolder: UserListItemViewHolder
    private var attached = false
    private val presenterLifecycle = PresenterLifecycle()
    private lateinit var user: User
    /**
     * When false, observer emissions still redraw the row, but user stays the object given to
     * attach. Subscribe clicks then decide from that object's is_in_subscriptions.
     */
    var shouldUpdateUserInstance = true
    var onSubscribedButtonClicked: ((User) -> Unit)? = null

    private fun openAuthScreen() {
        val activity = fragment.requireActivity()
        val intent = AuthActivity.createAuthIntent(activity, "subscribe_user")
        fragment.startActivity(intent)
    }

    private fun onItemClicked() {
        userSubscribeNavigator.navigateTo(user)
    }

    private fun onSubscribe() {
        if (!authSessionManager.isUserLoggedIn()) {
            openAuthScreen()
            return
        }
        // This flag is only refreshed by the observer, and only while shouldUpdateUserInstance is
        // true.
        if (!user.is_in_subscriptions) {
            userSubscribesManager.subscribe(user, null)
        } else {
            userSubscribesManager.unsubscribe(user)
        }
        // Flips the button's activated state at once, before any new resource reaches the
        // observer.
        userListItemViewHolder.subscribeButton.isActivated = !userListItemViewHolder.subscribeButton.isActivated
        onSubscribedButtonClicked?.invoke(user)
    }

    // Rebinds the item whenever the subscription state of the user changes
    private val userInSubscriptionsObserver =
        Observer { resource: Resource<User>? ->
            onUserResourceChanged(this, resource)
        }

    /**
     * If already attached, this returns early and the earlier user stays bound. A new user is
     * ignored until detach runs.
     */
    fun attach(view: View, user: User) {
        if (attached) {
            return
        }
        userListItemViewHolder = UserListItemViewHolder(view)
        userListItemBinder.attach(userListItemViewHolder)
        userListItemViewHolder.subscribeClicked = this::onSubscribe
        userListItemViewHolder.onItemClicked = this::onItemClicked
        // presenterLifecycle is the owner passed to observe below, and detach() calls its detach.
        presenterLifecycle.attach()
        this.user = user
        userSubscribesManager.isUserInSubscriptions(user).observe(presenterLifecycle, userInSubscriptionsObserver)
        // Draws the row from the given user straight away, before any resource arrives.
        userListItemBinder.bindData(userListItemViewHolder, this.user)
        attached = true
    }

    fun detach() {
        if (!attached) {
            return
        }
        userSubscribesManager.clear(user)
        presenterLifecycle.detach()
        userListItemBinder.unbindData(userListItemViewHolder)
        userListItemBinder.detach(userListItemViewHolder)
        userListItemViewHolder.unbind()
        attached = false
    }

    companion object {
        /**
         * A null resource or null data returns here without touching the button. Success or error
         * rebinds the row. For loading, only the button is disabled. Example: loading with data
         * disables the button and leaves the row as it was. A following success redraws the row
         * and enables the button again.
         */
        private fun onUserResourceChanged(controller: UserListItemViewController, resource: Resource<User>?) {
            val user = resource?.data ?: return
            if (Resource.isSuccess(resource) || Resource.isError(resource)) {
                controller.userListItemBinder.bindData(controller.userListItemViewHolder, user)
                if (controller.shouldUpdateUserInstance) {
                    controller.user = user
                }
            }
            controller.userListItemViewHolder.subscribeButton.isEnabled = !Resource.isLoading(resource)
        }
    }
}
