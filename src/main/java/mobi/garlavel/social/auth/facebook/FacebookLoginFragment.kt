/*
 * Shows the Facebook onboarding login layout and hands its root view to FacebookLoginPresenter.
 * The presenter is attached once the view exists and detached before the superclass tears it down,
 * and an onboarding-viewed event is reported whenever the fragment becomes visible.
 */
package mobi.garlavel.social.auth.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class FacebookLoginFragment : BaseFragment() {
    companion object {
        const val TAG = "mobi.garlavel.social.auth.facebook" + "FacebookLoginFragment.TAG"
    }

    @Inject
    lateinit var facebookLoginPresenter: FacebookLoginPresenter
    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // This runs on every change to visible, so each show after a hide logs another view.
            innerEventsTracker.trackOnboardingViewed("login_with_facebook")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_facebook_onboarding_login, container, false)
    }

    override fun onDestroyView() {
        // Detach runs before super.onDestroyView, mirroring the attach in onViewCreated.
        facebookLoginPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facebookLoginPresenter.attach(view)
    }
}
