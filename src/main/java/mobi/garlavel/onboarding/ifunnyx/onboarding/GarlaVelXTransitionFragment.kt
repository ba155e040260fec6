package mobi.garlavel.onboarding.ifunnyx.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R
import javax.inject.Inject

/**
 * Onboarding screen offering the move to the new app; [GarlaVelXTransitionPresenter] handles the
 * buttons and completes the screen when the user comes back from the link.
 */
class GarlaVelXTransitionFragment : BaseFragment() {

    @Inject
    lateinit var garlaVelXTransitionPresenter: GarlaVelXTransitionPresenter

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        garlaVelXTransitionPresenter.onAppearedChanged(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ifunnyx_transition, container, false)

    override fun onDestroyView() {
        garlaVelXTransitionPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        garlaVelXTransitionPresenter.attach(view)
    }
}
