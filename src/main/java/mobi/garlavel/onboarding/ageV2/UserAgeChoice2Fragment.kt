/*
 * Hosts the age-range onboarding screen: it inflates the layout, hands the created view to the
 * injected presenter's attach, and calls detach before the view is torn down, so the presenter's
 * wiring follows the view's lifetime. It also logs a view event whenever the screen becomes
 * visible to the user.
 */
package mobi.garlavel.onboarding.ageV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker

class UserAgeChoice2Fragment : BaseFragment() {

    @Inject
    lateinit var userAgeChoice2Presenter: UserAgeChoice2Presenter

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            innerEventsTracker.trackAgeViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subnormal_age_picker, container, false)
    }

    override fun onDestroyView() {
        userAgeChoice2Presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgeChoice2Presenter.attach(view)
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.ageV2.UserAgePickerFragment.TAG"
    }
}
