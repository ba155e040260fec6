/*
 * Hosts the profile wizard. On first creation it navigates to the wizard fragment through
 * RootNavigationController, and it pauses and resumes that controller along with the activity.
 * Activity results go to ActivityResultManager before the base handling.
 */
package mobi.garlavel.profile.wizard

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.main.menu.navigation.RootNavigationController

class WizardActivity : GarlaVelActivity() {

    @Inject
    lateinit var activityResultManager: ActivityResultManager

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizard)
        // This runs only on a fresh start, so a recreated activity does not navigate a second
        // time.
        if (savedInstanceState == null) {
            rootNavigationController.navigateTo("WizardFragment")
        }
    }

    /**
     * The new intent itself is not read here, and navigation is only resumed.
     */
    override fun onNewIntent(intent: Intent?) {
        rootNavigationController.resume()
    }

    /**
     * Reverses the base rule: back press is enabled exactly when the base class would disable it.
     */
    override fun isBackPressEnabled() = !super.isBackPressEnabled()

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultManager.onActivityResult(requestCode, resultCode, data)
        super.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        rootNavigationController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rootNavigationController.resume()
    }

    companion object {
        const val INTENT_EXTRA = "WizardActivity.INTENT_EXTRA"
        const val REQUEST_WIZARD_CODE = 11011
    }
}
