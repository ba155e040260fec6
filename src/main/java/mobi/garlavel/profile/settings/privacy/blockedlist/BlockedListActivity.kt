/*
 * Shows the blocked users fragment in the shared single-fragment layout, adding it only on first
 * creation, and closes when the toolbar home button is pressed.
 */
package mobi.garlavel.profile.settings.privacy.blockedlist

import android.os.Bundle
import android.view.MenuItem
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts [BlockedListFragment], the users the session user blocked.
 */
class BlockedListActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, BlockedListFragment(), TAG)
                .commit()
        }
    }

    /**
     * The home item finishes the activity instead of navigating up, so the user returns to
     * whatever started it; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private companion object {
        /**
         * Tag the fragment is added under, so findFragmentByTag can find it again.
         */
        const val TAG = "BlockedListFragment"
    }
}
