/*
 * Puts a BillingFragment, tagged "fragment", into R.id.fragment, but only on a fresh start of the
 * activity.
 */
package mobi.garlavel.inapp.billing_screen

import android.os.Bundle
import com.gnext.x.R
import mobi.garlavel.app.SingleFragmentActivity

/**
 * The screen of the user's purchases.
 */
class BillingActivity : SingleFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager brings back the saved fragment itself, so adding
        // one here again would stack a copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, BillingFragment(), "fragment")
                .commit()
        }
    }
}
