/*
 * Wires two clicks on the terms layout. The link opens the config's tos address in an ACTION_VIEW
 * intent, read at click time. The accept button reports completion through
 * OnboardingScreenInteractions, and the controller then picks the next screen. Both listeners are
 * removed in onDestroyView.
 */
package mobi.garlavel.onboarding.terms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import javax.inject.Inject

/**
 * Onboarding screen with the Terms of Service: the link opens the project's terms page, the
 * button accepts them and completes the screen.
 */
class TermsOfServiceOnboardingFragment : BaseFragment() {

    companion object {
        const val TAG = "mobi.garlavel.onboarding.terms.TermsOfUseOnboardingFragment.TAG"
    }

    @Inject
    lateinit var onboardingScreenInteractions: OnboardingScreenInteractions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terms_of_service_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull makes a layout without the link view fail during setup with
        // IllegalArgumentException.
        requireNotNull(view.findViewById<View>(R.id.termsOfServiceLink)).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConfigProvider.currentConfig.tos)))
        }
        requireNotNull(view.findViewById<View>(R.id.termsOfServiceAccept)).setOnClickListener {
            // Nothing is stored here; each tap only emits one completion signal.
            onboardingScreenInteractions.screenCompleted()
        }
    }

    override fun onDestroyView() {
        // Removes the listeners, whose lambdas capture this fragment, before the view hierarchy is
        // released.
        view?.findViewById<View>(R.id.termsOfServiceLink)?.setOnClickListener(null)
        view?.findViewById<View>(R.id.termsOfServiceAccept)?.setOnClickListener(null)
        super.onDestroyView()
    }
}
