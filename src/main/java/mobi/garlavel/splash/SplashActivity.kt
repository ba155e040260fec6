/*
 * Shows the launch splash screen and hands the activity lifecycle to a controller. The splash
 * stays visible until app launch initialization is done and the privacy dialog controller's ready
 * flag is set. Creation of certain fragments is routed to the app and feature components, and the
 * activity closes itself when it is not the task root unless its intent asks to skip that check.
 */
package mobi.garlavel.splash

import ads.config.DefaultNativeAdResources
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import components.AppComponent
import controllers.ActivityLifecycleController
import controllers.SplashLifecycleController
import features.FeatureComponent
import graph.ComponentHolder
import javax.inject.Inject
import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.time.TimeToStartLogger
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.onboarding.main.OnboardingCriterion
import mobi.garlavel.privacy.common.PrivacyDialogController
import startup.AppLaunchChecker

open class SplashActivity : GarlaVelActivity() {

    @Inject
    lateinit var mSplashInitializingBarrier: SplashInitializingBarrier
    @Inject
    lateinit var mDeeplinkTracker: DeeplinkTracker
    @Inject
    lateinit var mTimersController: SplashTimersController
    @Inject
    lateinit var mSplashProgressPresenter: SplashProgressPresenter
    @Inject
    lateinit var mCommonAnalytics: CommonAnalytics
    @Inject
    lateinit var mOnboardingCriterion: OnboardingCriterion
    @Inject
    lateinit var mSplashTimeoutProvider: SplashTimeoutProvider
    @Inject
    lateinit var mRootMenuItemProvider: RootMenuItemProvider
    @Inject
    lateinit var mGetRegionController: GetRegionController
    @Inject
    lateinit var mPrivacyDialogController: PrivacyDialogController
    @Inject
    lateinit var mOpenSourceController: AppOpenSourceController
    @Inject
    lateinit var mStartIntentHandler: StartIntentHandler
    @Inject
    lateinit var mTimeToStartLogger: TimeToStartLogger

    /**
     * Lazy, so the app graph is looked up only when the fragment factory first instantiates a
     * fragment.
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
    private var lifecycleController: ActivityLifecycleController? = null

    /**
     * Reads the current intent, which onNewIntent replaces, and is false when the extra is
     * missing.
     */
    private val shouldIgnoreTaskRoot: Boolean
        get() = intent.getBooleanExtra("ignoreTaskRootCheck", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the AndroidX splash screen API requires.
        val splashGuard = installSplashScreen()
        // Fragments of the app and feature components are created by their own factories
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Set before super.onCreate, because fragments restored from saved state are
            // instantiated during that call and must already go through this factory.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                val clazz = FragmentFactory.loadFragmentClass(classLoader, className)
                val fragment: Fragment
                // Classes are compared by identity and the app component is checked first, so a
                // class declared by both components would be created by the app component; any
                // other class falls back to default construction.
                fragment = when (clazz) {
                    appComponent.fragmentEntry().fragmentClass().java -> appComponent.fragmentEntry().createFragment()
                    featureComponent.fragmentEntry().fragmentClass().java -> featureComponent.fragmentEntry().createFragment()
                    else -> super.instantiate(classLoader, className)
                }
                return fragment
            }
        }
        lifecycleController = SplashLifecycleController(this)
        lifecycleController!!.attach()
        super.onCreate(savedInstanceState)
        // The splash stays on screen while this condition holds
        splashGuard.setKeepOnScreenCondition { !AppLaunchChecker.isInitialized() || !mPrivacyDialogController.readyFlag().get() }
        // Finishing here skips the layout and the controller's onCreate, though onDestroy still
        // calls the controller's onDestroy and detach.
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
        // Replacing the stored intent makes later getIntent calls, including shouldIgnoreTaskRoot,
        // read the new one.
        setIntent(intent)
        lifecycleController!!.onNewIntent(intent)
    }

    override fun onPause() {
        // Controller hooks run after super on start and resume and before super on pause, stop and
        // destroy, so they run while the activity is still started.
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
