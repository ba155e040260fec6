/*
 * Hosts the age-entry onboarding screen: it inflates the layout, hands the created view to the
 * injected presenter, and detaches the presenter when the view is destroyed. Each time the
 * fragment becomes visible to the user, it reports an age-viewed event.
 */
package mobi.garlavel.onboarding.age

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import javax.inject.Inject

class UserAgeChoiceFragment : BaseFragment() {

    companion object {
        const val TAG = "mobi.garlavel.onboarding.age.UserAgeChoiceFragment.TAG"
    }

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var userAgeChoicePresenter: UserAgeChoicePresenter

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            innerEventsTracker.trackAgeViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_age_choice, container, false)

    /**
     * Detaching before super runs means the presenter lets go of the view while that view still
     * exists.
     */
    override fun onDestroyView() {
        userAgeChoicePresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgeChoicePresenter.attach(view)
    }
}
