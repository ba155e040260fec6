/*
 * Hosts the gender choice onboarding screen. It inflates the layout, hands the created view to the
 * injected presenter, and detaches the presenter before the view is destroyed, so the presenter
 * only works while a view exists.
 */
package mobi.garlavel.onboarding.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.onboarding.gender.presenter.UserGenderChoicePresenter

class UserGenderChoiceFragment : BaseFragment() {

    @Inject
    lateinit var userGenderChoicePresenter: UserGenderChoicePresenter

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    /**
     * A viewed event is tracked each time the fragment turns visible, so repeated showings are
     * counted again.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            innerEventsTracker.trackGenderViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_gender_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userGenderChoicePresenter.attach(view)
    }

    /**
     * Detaching before super lets the presenter drop its bindings while the view is still alive.
     */
    override fun onDestroyView() {
        userGenderChoicePresenter.detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "mobi.garlavel.onboarding.gender.UserGenderChoiceFragment.TAG"
    }
}
