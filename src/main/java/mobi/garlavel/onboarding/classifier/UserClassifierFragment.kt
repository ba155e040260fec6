/*
 * Inflates the classifier layout and ties the injected presenter to the view's lifetime: attach in
 * onViewCreated, detach in onDestroyView. A viewed event is tracked whenever the fragment becomes
 * visible.
 */
package mobi.garlavel.onboarding.classifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import javax.inject.Inject

/**
 * Onboarding screen asking whether the user is new to the app or had it before; the answer is
 * handled by [UserClassifierPresenter].
 */
class UserClassifierFragment : BaseFragment() {

    companion object {
        /**
         * The same string that UserClassifierOnboardingController returns from getTag, which is
         * what links that controller to this fragment.
         */
        const val TAG = "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG"
    }

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var userClassifierPresenter: UserClassifierPresenter

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        // Tracked on every change to visible, not just once, so showing the screen again records
        // another view.
        if (isVisibleToUser) {
            innerEventsTracker.trackIsNewViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_classifier, container, false)

    override fun onDestroyView() {
        // Detaching before super lets the presenter let go of the view while the view still
        // exists.
        userClassifierPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userClassifierPresenter.attach(view)
    }
}
