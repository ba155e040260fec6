package mobi.garlavel.onboarding.main

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the onboarding screens in its root container. OnboardingController picks the screens and,
 * once none is left, starts the intent passed under [NEXT_ACTIVITY_INTENT] and finishes.
 */
class OnboardingActivity : GarlaVelActivity() {

    @Inject
    lateinit var onboardingController: OnboardingController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_layout)
        onboardingController.attach(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onboardingController.resume()
    }

    override fun onPause() {
        onboardingController.pause()
        super.onPause()
    }

    override fun onDestroy() {
        onboardingController.detach()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onboardingController.back()
    }

    companion object {
        const val NEXT_ACTIVITY_INTENT = "NEXT_ACTIVITY_INTENT"
    }
}
