/*
 * Delegates each lifecycle callback it overrides to a controller created in onCreate and released
 * in onDestroy, in the same order as the splash activity but with no splash screen, layout or
 * task-root check.
 */
package mobi.garlavel.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import controllers.ActivityLifecycleController
import controllers.StartLifecycleController
import javax.inject.Inject
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.recommended.RootMenuItemProvider

class StartActivity : GarlaVelActivity() {

    @Inject
    lateinit var mOpenSourceController: AppOpenSourceController
    @Inject
    lateinit var mStartIntentHandler: StartIntentHandler
    @Inject
    lateinit var mRootMenuItemProvider: RootMenuItemProvider

    /**
     * Set in onCreate and cleared in onDestroy; each callback asserts it is non-null.
     */
    private var lifecycleController: ActivityLifecycleController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, then notified of creation after it.
        lifecycleController = StartLifecycleController(this)
        lifecycleController!!.attach()
        super.onCreate(savedInstanceState)
        lifecycleController!!.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        lifecycleController!!.onDestroy()
        lifecycleController!!.detach()
        lifecycleController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike the splash activity, setIntent is not called, so getIntent keeps returning the
        // intent the activity was created with; only the controller sees the new one.
        lifecycleController!!.onNewIntent(intent)
    }

    override fun onPause() {
        lifecycleController!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleController!!.onResume()
    }

    override fun onStart() {
        super.onStart()
        lifecycleController!!.onStart()
    }

    override fun onStop() {
        lifecycleController!!.onStop()
        super.onStop()
    }

    // Orientation requests are ignored on API level 26
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != 26) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
