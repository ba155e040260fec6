package mobi.garlavel.splash

import ads.config.DefaultNativeAdResources
import analytics.CommonAnalytics
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import components.AppComponent
import consent.PrivacyDialogController
import controllers.AnalyticsTracker
import controllers.ApplicationController
import controllers.SplashAnalyticsTracker
import experiments.Swapper
import features.FeatureComponent
import graph.ComponentHolder
import launch.DeeplinkTracker
import app.launch.LaunchIntentRouter
import launch.SplashInitializingBarrier
import launch.SplashProgressPresenter
import launch.SplashTimeoutProvider
import launch.TimersController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import onboarding.OnboardingCriterion
import opensource.OpenSourceController
import restart.AppRestartManager
import startup.AppLaunchChecker
import timer.TimeToStartLogger

open class SplashActivity : GarlaVelActivity() {

    lateinit var splashInitializingBarrier: xz.a_2<SplashInitializingBarrier>
    lateinit var deeplinkTracker: xz.a_2<DeeplinkTracker>
    lateinit var timersController: xz.a_2<TimersController>
    lateinit var splashProgressPresenter: xz.a_2<SplashProgressPresenter>
    lateinit var commonAnalytics: xz.a_2<CommonAnalytics>
    lateinit var onboardingCriterion: xz.a_2<OnboardingCriterion>
    lateinit var splashTimeoutProvider: xz.a_2<SplashTimeoutProvider>
    lateinit var rootMenuItemProvider: xz.a_2<RootMenuItemProvider>
    lateinit var appRestartManager: xz.a_2<AppRestartManager>
    lateinit var applicationController: xz.a_2<ApplicationController>
    lateinit var featuresSwapper: xz.a_2<Swapper>
    lateinit var experimentsSwapper: xz.a_2<Swapper>
    lateinit var privacyDialogController: xz.a_2<PrivacyDialogController>
    lateinit var openSourceController: xz.a_2<OpenSourceController>
    lateinit var startIntentHandler: xz.a_2<LaunchIntentRouter>
    lateinit var timeToStartLogger: xz.a_2<TimeToStartLogger>

    /**
     * Resolved on the first fragment instantiation, not at activity creation.
     */
    private val appComponent: AppComponent by lazy {
        ComponentHolder.appGraph()
            .componentProvider()
            .appComponent()
    }
    private val featureComponent: FeatureComponent by lazy {
        ComponentHolder.featureGraph()
            .featureProvider()
            .featureComponent()
    }
    private var lifecycleController: AnalyticsTracker? = null

    /**
     * False when the extra is absent, so the task-root check applies by default.
     */
    private val shouldIgnoreTaskRoot: Boolean
        get() = intent.getBooleanExtra("ignoreTaskRootCheck", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashGuard = v2.c_2.b.a(this)
        // Fragments of the app and feature components are created by their own factories
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                val clazz = FragmentFactory.loadFragmentClass(classLoader, className)
                val fragment: Fragment
                // Classes are matched exactly; subclasses of an entry class fall through to the
                // default.
                fragment = when (clazz) {
                    appComponent.fragmentEntry().fragmentClass().java -> appComponent.fragmentEntry().createFragment()
                    featureComponent.fragmentEntry().fragmentClass().java -> featureComponent.fragmentEntry().createFragment()
                    else -> super.instantiate(classLoader, className)
                }
                return fragment
            }
        }
        // The tracker is attached before super.onCreate, so it sees the whole lifecycle.
        lifecycleController = SplashAnalyticsTracker(this)
        lifecycleController!!.attach()
        super.onCreate(savedInstanceState)
        // The splash stays on screen while this condition holds
        splashGuard.c { !AppLaunchChecker.isInitialized() || !privacyDialogController.get().readyFlag().get() }
        // When this is not the first activity of its task, it finishes without a layout or tracker
        // onCreate; onDestroy still reaches the tracker, since it was already set.
        if (!isTaskRoot && !shouldIgnoreTaskRoot) {
            finish()
            return
        }
        setContentView(DefaultNativeAdResources.splashLayout)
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
        // Replaces the stored intent, so later getIntent reads, including shouldIgnoreTaskRoot,
        // see the new extras.
        setIntent(intent)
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

    companion object
}
