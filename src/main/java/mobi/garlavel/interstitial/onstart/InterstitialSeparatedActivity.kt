/*
 * Hosts the on-start interstitial loader fragment in its own activity. The injected fragment
 * factory is installed before super.onCreate, so that fragments restored from saved state, and the
 * one added by class, are built through it rather than by reflection.
 */
package mobi.garlavel.interstitial.onstart

import android.os.Bundle
import com.gnext.x.R
import fragments.BaseFragmentBuilderFactory
import app.placeholder.ActivityInjector
import javax.inject.Inject
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.interstitial.onstart.mvi.ui.InterstitialLoaderFragment

class InterstitialSeparatedActivity : GarlaVelActivity() {
    @Inject
    lateinit var fragmentFactory: BaseFragmentBuilderFactory

    private fun addLoaderFragment() {
        // After recreation the fragment manager already holds the restored loader under this tag,
        // so a second one is not added.
        if (supportFragmentManager.findFragmentByTag("InterstitialLoaderFragment") == null) {
            // Adding by class makes the fragment manager build the fragment through the installed
            // factory, with the activity's intent extras as its arguments.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.root,
                    InterstitialLoaderFragment::class.java,
                    intent.extras,
                    "InterstitialLoaderFragment"
                ).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        supportFragmentManager.setFragmentFactory(fragmentFactory)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.separated_interstitial_activity)
        addLoaderFragment()
    }

    companion object
}
