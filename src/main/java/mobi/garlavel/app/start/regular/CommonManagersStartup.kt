/*
 * Sets up the process-wide managers in a fixed order. The exception handler comes first, on the
 * calling thread. The lifecycle reporter, the bitmap pool memory controller and the CCPA watcher
 * follow on the main thread. The ad tracking update, push registration scheduling and ad SDK start
 * come after that, back on the calling dispatcher. The dependencies make DI, the auth session and
 * the job runner ready first.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.ads.AdLimitTrackingController
import mobi.garlavel.app.controllers.BitmapPoolMemoryController
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.stability.GarlaVelExceptionHandler
import mobi.garlavel.app.start.MopubInitializerWrapper
import mobi.garlavel.privacy.ccpa.CcpaConsentWatcher
import mobi.garlavel.privacy.gdpr.GdprConsentController
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.WelcomeToastController
import mobi.garlavel.splash.GetRegionController
import mobi.garlavel.util.ActivityLifecycleReporter

/**
 * Creates the app-wide managers and starts the ones that watch something for the whole life of
 * the process.
 */
class CommonManagersStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Of the injected managers, performInit calls only some; the rest are built when Init is
     * created.
     */
    class Init @Inject constructor(
        private val authSessionManager: AuthSessionManager,
        private val pushRegisterManager: PushRegisterManager,
        private val exceptionHandler: GarlaVelExceptionHandler,
        private val activityLifecycleReporter: ActivityLifecycleReporter,
        private val welcomeToastController: WelcomeToastController,
        private val gdprConsentController: GdprConsentController,
        private val ccpaConsentWatcher: CcpaConsentWatcher,
        private val appInstallationManager: AppInstallationManager,
        private val adLimitTrackingController: AdLimitTrackingController,
        private val getRegionController: GetRegionController,
        private val bitmapPoolMemoryController: BitmapPoolMemoryController,
        private val mopubInitializerWrapper: MopubInitializerWrapper
    ) : Initialization {
        override suspend fun performInit() {
            // Installed before any of the other calls.
            exceptionHandler.setup()
            // These three register with lifecycle or watch state, so they run on the main thread.
            withContext(Dispatchers.Main) {
                activityLifecycleReporter.init()
                bitmapPoolMemoryController.onAppCreated()
                ccpaConsentWatcher.startWatch()
            }
            // Runs after the main-thread block returns.
            adLimitTrackingController.update()
            // Relies on the job runner that JobsStartup has configured.
            pushRegisterManager.scheduleRegistrationIfNeeded()
            // A repeated call returns at once, because MopubInitializerWrapper keeps its first
            // disposable.
            mopubInitializerWrapper.init()
        }
    }

    /**
     * Push registration goes through the job runner, which JobsStartup configures.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, AuthSessionManagerStartup::class.java, JobsStartup::class.java)
}
