/*
 * Hosts the email verification flow in a wizard layout. It opens the verification screen through
 * the RootNavigationController and pauses or resumes that controller along with the activity.
 */
package mobi.garlavel.social.auth.email.verification

import android.os.Bundle
import android.view.MenuItem

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.main.menu.navigation.RootNavigationController

class EmailVerificationActivity : GarlaVelActivity() {

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wizard)

        // Navigates only on first creation; after recreation the restored state is kept instead of
        // navigating a second time.
        if (savedInstanceState == null) {
            rootNavigationController.navigateTo(EmailVerificationFragment.TAG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the item is reported as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        rootNavigationController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rootNavigationController.resume()
    }
}
