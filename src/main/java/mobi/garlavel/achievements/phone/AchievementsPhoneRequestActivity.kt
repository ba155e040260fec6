/*
 * Hosts the steps of the phone verification in the wizard layout's root container. On a fresh
 * launch it puts the number step there, and AchievementsPhoneRequestNavigator later swaps steps
 * into the same container id. The toolbar's up button acts like back. The root navigation
 * controller is paused and resumed together with the activity.
 */
package mobi.garlavel.achievements.phone

import android.os.Bundle
import android.view.MenuItem

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * The phone verification screen: asks for the phone number, then confirms it.
 */
class AchievementsPhoneRequestActivity : GarlaVelActivity() {

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var activityResultManager: ActivityResultManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain R.id.root, the container that both this first step and every
        // replacement made by the navigator target.
        setContentView(R.layout.activity_wizard)

        // On recreation the fragment manager restores the step that was shown.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root, AchievementsPhoneRequestingFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up goes through onBackPressed so it does the same as the back key; any other
                // item falls through to the superclass.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The controller is paused before the activity's own pause and resumed after its resume,
        // so the two run in mirrored order.
        rootNavigationController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rootNavigationController.resume()
    }
}
