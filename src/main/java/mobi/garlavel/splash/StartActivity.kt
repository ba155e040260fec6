package mobi.garlavel.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import controllers.AnalyticsTracker
import controllers.StartAnalyticsTracker
import app.launch.LaunchIntentRouter
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import opensource.OpenSourceController

class StartActivity : GarlaVelActivity() {

    lateinit var openSourceController: xz.a_2<OpenSourceController>
    lateinit var startIntentHandler: xz.a_2<LaunchIntentRouter>
    lateinit var rootMenuItemProvider: xz.a_2<RootMenuItemProvider>

    private var lifecycleController: AnalyticsTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate and told of onCreate after it.
        lifecycleController = StartAnalyticsTracker(this)
        lifecycleController!!.attach()
        super.onCreate(savedInstanceState)
        lifecycleController!!.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Teardown reverses onCreate and finishes before the base onDestroy.
        lifecycleController!!.onDestroy()
        lifecycleController!!.detach()
        lifecycleController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is not replaced, so getIntent still returns the launch intent; only
        // the tracker sees the new one.
        lifecycleController!!.onNewIntent(intent)
    }

    override fun onPause() {
        // The tracker runs after the base call on the way up and before it on the way down.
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
