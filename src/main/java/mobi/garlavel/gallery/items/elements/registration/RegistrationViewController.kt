/*
 * Binds a registration prompt to a view and opens the auth screen when the enter button is tapped.
 * Attach creates a holder and a click subscription, and detach releases both. UpdateView rebinds
 * the texts to the current login state, but only between those two calls. The instance is scoped
 * to the fragment.
 */
package mobi.garlavel.gallery.items.elements.registration

import android.app.Activity
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager

@FragmentScope
class RegistrationViewController @Inject constructor(private val activity: Activity,
                                                     private val innerEventsTracker: InnerEventsTracker,
                                                     private val authSessionManager: AuthSessionManager,
                                                     private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion) {

    /**
     * Non-null only between attach and detach. UpdateView relies on this to skip rebinding when no
     * view is bound.
     */
    private var holder: RegistrationHolder? = null
    /**
     * The enter-button click subscription. Detach disposes of it so clicks stop reaching the
     * activity.
     */
    private var clickDisposable: Disposable? = null

    fun attach(rootView: View) {
        holder = RegistrationHolder(rootView).apply {
            ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, containerView?.findViewById<View>(R.id.tutorialView))
            // The prompt is shown only when no user is logged in.
            bindState(!authSessionManager.isUserLoggedIn)
        }
        // Throws if the layout has no enterButton, because of the non-null assertion.
        clickDisposable = holder!!.containerView?.findViewById<View>(R.id.enterButton)!!.clicks()
            .subscribe {
                innerEventsTracker.trackIERegistrationTapped()
                activity.startActivity(AuthActivity.createAuthIntent(activity, "ie"))
            }
    }

    fun detach() {
        // Nulls the subscription and the holder afterwards, so a later updateView has no effect.
        clickDisposable.safeDispose()
        clickDisposable = null
        holder?.unbind()
        holder = null
    }

    fun updateView() {
        holder?.bindState(!authSessionManager.isUserLoggedIn)
    }

    private class RegistrationHolder(view: View) : NewBaseControllerViewHolder(view) {

        /**
         * When visible is true, it shows the registration title and description and the enter
         * button. When it is false, for a logged-in user, it shows the granted-state strings and
         * hides the button.
         */
        fun bindState(visible: Boolean) {
            containerView?.findViewById<TextView>(R.id.title)!!
                .setText(if (visible) R.string.user_registration_title else R.string.push_req_title_granted_state)
            containerView?.findViewById<TextView>(R.id.description)!!
                .setText(if (visible) R.string.user_registration_description else R.string.push_req_description_granted_state)
            ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.enterButton), visible)
        }
    }
}
