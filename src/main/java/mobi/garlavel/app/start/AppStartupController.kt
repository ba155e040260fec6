/*
 * Builds every app startup task, splits them into forerunner, regular and deferred groups, and
 * runs them all through one StartupController on the computation thread pool. Forerunners are
 * built from the application alone. Most regular and deferred startups get a lambda that calls
 * get() on a field of a shared holder, and that holder is filled only in onDIReady, which also
 * completes the DI startup. Callers start the controller, then block on the forerunner or regular
 * group. The start and finish of each startup are logged, and forerunners still running after two
 * seconds are reported.
 */
package mobi.garlavel.app.start

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.start.Startup
import co.`milavia`.start.StartupController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.forerunners.AnalyticsStartup
import mobi.garlavel.app.start.forerunners.AndroidIdProviderStartup
import mobi.garlavel.app.start.forerunners.AppPrivacyHelperStartup
import mobi.garlavel.app.start.forerunners.CacheStartup
import mobi.garlavel.app.start.forerunners.CrashesStartup
import mobi.garlavel.app.start.forerunners.DatabaseStartup
import mobi.garlavel.app.start.forerunners.FirebaseStartup
import mobi.garlavel.app.start.forerunners.MopubIntentMonitorStartup
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.app.start.forerunners.RxStartup
import mobi.garlavel.app.start.forerunners.StrictModeStartup
import mobi.garlavel.app.start.forerunners.WebViewStartup
import mobi.garlavel.app.start.regular.ANRWatchdogManagerStartup
import mobi.garlavel.app.start.regular.AfterAcceptedInstallationStartup
import mobi.garlavel.app.start.regular.AfterExperimentsStartup
import mobi.garlavel.app.start.regular.AfterFeaturesStartup
import mobi.garlavel.app.start.regular.AfterFirstStartLifecycleStartup
import mobi.garlavel.app.start.regular.AnrManagerStartup
import mobi.garlavel.app.start.regular.AppSigningStartup
import mobi.garlavel.app.start.regular.AppsFlyerLoggerStartup
import mobi.garlavel.app.start.regular.AuthSessionManagerStartup
import mobi.garlavel.app.start.regular.BitmapsStartup
import mobi.garlavel.app.start.regular.CommonLifecycleObserversStartup
import mobi.garlavel.app.start.regular.CommonManagersStartup
import mobi.garlavel.app.start.regular.DIStartup
import mobi.garlavel.app.start.regular.EmojiStartup
import mobi.garlavel.app.start.regular.ExperimentsStartup
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup
import mobi.garlavel.app.start.regular.FeaturesStartup
import mobi.garlavel.app.start.regular.FeaturesSwapStartup
import mobi.garlavel.app.start.regular.FirstStartLifecycleStartup
import mobi.garlavel.app.start.regular.GlideStartup
import mobi.garlavel.app.start.regular.JobsStartup
import mobi.garlavel.app.start.regular.LeakCanaryManagerStartup
import mobi.garlavel.app.start.regular.MMSDKReportCleanerStartup
import mobi.garlavel.app.start.regular.MediaCacheManagerStartup
import mobi.garlavel.app.start.regular.MopubProductParamsStartup
import mobi.garlavel.app.start.regular.NativeCrashesStartup
import mobi.garlavel.app.start.regular.OnAppCreatedStartup
import mobi.garlavel.app.start.regular.PrivacyStartup
import mobi.garlavel.app.start.regular.RegionStartup
import mobi.garlavel.app.start.regular.RootCheckerStartup
import mobi.garlavel.app.start.regular.SecretKeeperStartup
import mobi.garlavel.app.start.regular.SecurityProviderStartup
import mobi.garlavel.app.start.regular.SpectrumTileDecoderStartup
import mobi.garlavel.app.start.regular.SplashStartup
import mobi.garlavel.app.start.regular.StableLifecycleObserverStartup
import mobi.garlavel.app.start.regular.SystemInfoWatcherStartup
import mobi.garlavel.app.start.regular.VersionManagerStartup
import mobi.garlavel.app.start.regular.WebConfiguratorStartup
import mobi.garlavel.app.start.regular.WebViewLockFileCleanerStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup
import mobi.garlavel.app.start.regular.installation.InstallationMigrationStartup
import mobi.garlavel.di.Injector
import mobi.garlavel.util.crashlytics.CrashesTrackers
import startup.AppLaunchChecker
import timber.log.Timber

class AppStartupController(application: GarlaVelApplication) {

    /**
     * Times the MODULES gap, which spans only the blocking wait for the regular group in
     * waitForApplication.
     */
    private val amplitudeTimeToStart = TimeToStartController.get()

    /**
     * The lambdas below capture this holder rather than its values, so each get() reads the field
     * at call time, after onDIReady has injected it.
     */
    private val startupsInjectables = StartupsInjectablesHolder()

    /**
     * Kept as a field, not only placed in the deferred list, so onDIReady can complete this exact
     * instance.
     */
    private val diStartup = DIStartup()

    /**
     * None of these twelve reads the injected holder, only the application. waitForForerunners
     * waits on their classes, and reportWarmupTimeout uses this list to filter what it reports.
     */
    private val forerunnerStartups: List<Startup> = listOf(
        AnalyticsStartup(application),
        AndroidIdProviderStartup(application),
        AppPrivacyHelperStartup(application),
        CacheStartup(application),
        CrashesStartup(application),
        DatabaseStartup(application),
        FirebaseStartup(application),
        MopubIntentMonitorStartup(application),
        PrefsStartup(application),
        RxStartup(application),
        StrictModeStartup(application),
        WebViewStartup(application)
    )

    /**
     * waitForApplication blocks on exactly these ten classes, so adding a startup here makes
     * application init wait for it too.
     */
    private val regularStartups = listOf(
        AuthSessionManagerStartup { startupsInjectables.authSessionManagerStartupInit.get() },
        CommonManagersStartup { startupsInjectables.commonManagersStartupInit.get() },
        OnAppCreatedStartup { startupsInjectables.onAppCreatedStartupInit.get() },
        JobsStartup { startupsInjectables.jobsStartupInit.get() },
        GlideStartup { startupsInjectables.glideStartupInit.get() },
        VersionManagerStartup { startupsInjectables.versionManagerStartupInit.get() },
        EmojiStartup(application),
        SpectrumTileDecoderStartup(application),
        MediaCacheManagerStartup { startupsInjectables.mediaCacheManagerStartupInit.get() },
        SecretKeeperStartup { startupsInjectables.secretKeeperStartupInit.get() },
    )

    /**
     * No method in this class waits on this group as a whole; it is reached only through waitFor
     * with explicit classes. It also holds diStartup, which onDIReady completes.
     */
    private val deferredStartups = listOf(
        MMSDKReportCleanerStartup(application),
        RegionStartup { startupsInjectables.regionStartupInit.get() },
        diStartup,
        LeakCanaryManagerStartup(application),
        ExperimentsStartup { startupsInjectables.experimentsStartupInit.get() },
        ExperimentsSwapStartup { startupsInjectables.experimentsSwapStartupInit.get() },
        AfterExperimentsStartup(application) { startupsInjectables.afterExperimentsStartupInit.get() },
        FeaturesStartup { startupsInjectables.featuresStartupInit.get() },
        FeaturesSwapStartup { startupsInjectables.featuresSwapStartupInit.get() },
        AfterFeaturesStartup { startupsInjectables.afterFeaturesStartupInit.get() },
        WebConfiguratorStartup { startupsInjectables.webViewConfiguratorStartupInit.get() },
        FirstStartLifecycleStartup { startupsInjectables.firstStartLifecycleStartupInit.get() },
        AfterFirstStartLifecycleStartup { startupsInjectables.afterFirstStartLifecycleStartupInit.get() },
        StableLifecycleObserverStartup { startupsInjectables.stableLifecycleObserverStartupInit.get() },
        SecurityProviderStartup(application),
        PrivacyStartup { startupsInjectables.privacyStartupInit.get() },
        AppsFlyerLoggerStartup { startupsInjectables.appsFlyerLoggerStartupInit.get() },
        AcceptedInstallationStartup { startupsInjectables.acceptedInstallationStartupInit.get() },
        FetchedInstallationStartup { startupsInjectables.fetchedInstallationStartupInit.get() },
        AfterAcceptedInstallationStartup { startupsInjectables.afterAcceptedInstallationStartup.get() },
        InstallationMigrationStartup { startupsInjectables.installationMigrationStartupInit.get() },
        CommonLifecycleObserversStartup { startupsInjectables.commonLifecycleObserversStartupInit.get() },
        AnrManagerStartup(application),
        ANRWatchdogManagerStartup { startupsInjectables.anrWatchdogManagerStartupInit.get() },
        BitmapsStartup { startupsInjectables.mBitmapsStartupInit.get() },
        NativeCrashesStartup { startupsInjectables.nativeCrashesStartupInit.get() },
        MopubProductParamsStartup { startupsInjectables.mopubProductParamsStartupInit.get() },
        SystemInfoWatcherStartup { startupsInjectables.systemInfoWatcherStartupInit.get() },
        WebViewLockFileCleanerStartup { startupsInjectables.webViewLockFileCleanerStartupInit.get() },
        SplashStartup { startupsInjectables.splashStartupInit.get() },
        RootCheckerStartup { startupsInjectables.rootCheckerStartupInit.get() },
        AppSigningStartup { startupsInjectables.appSigningStartupInit.get() },
    )

    /**
     * Wraps the shared computation executor so the controller's coroutines run on its threads.
     */
    private val dispatcher: CoroutineDispatcher = BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR.asCoroutineDispatcher()

    /**
     * The groups are joined in the order forerunners, regular, deferred. The two logging
     * collectors run in GlobalScope with no cancel call, so they keep collecting for the life of
     * the process.
     */
    private val startupController = StartupController(
        (forerunnerStartups + regularStartups + deferredStartups), dispatcher = dispatcher
    ).also { startupController ->
        startupController.startupStartedFlow.onEach {
            // Logs the startup's class name under the AppInit tag, for example "CacheStartup
            // started".
            Timber.tag("AppInit").i("${it::class.simpleName} started")
        }.launchIn(GlobalScope)
        startupController.startupFinishedFlow.onEach {
            Timber.tag("AppInit").i("${it::class.simpleName} finished")
        }.launchIn(GlobalScope)
    }

    /**
     * Returns whatever the controller still reports as processing; the two-second timeout reporter
     * uses the same call.
     */
    suspend fun getProcessingStartups() = startupController.getProcessingStartups()

    /**
     * Order matters: the holder is injected before diStartup completes, so anything the controller
     * releases after DIStartup reads filled fields. Swapping the two lines could let a lambda call
     * get() on a field that has not been injected yet.
     */
    fun onDIReady() {
        Injector.getAppComponent().inject(startupsInjectables)
        diStartup.complete()
    }

    /**
     * Passes straight to the controller; the wait methods below assume startups have been launched
     * this way.
     */
    fun start() = startupController.start()

    /**
     * Startups are named by class, not by instance, so callers pass class objects such as those
     * produced by the map calls below.
     */
    suspend fun waitFor(startups: List<Class<out Startup>>) {
        startupController.waitFor(startups)
    }

    /**
     * Blocks the calling thread until the regular startups are complete
     */
    fun waitForApplication() {
        // The timer starts before the wait and stops after it, so the MODULES gap measures only
        // how long the caller was blocked on the regular group.
        amplitudeTimeToStart.start(TimeGapType.MODULES)
        // runBlocking bridges the suspending wait into this plain function and holds the calling
        // thread until all ten regular classes finish.
        runBlocking {
            waitFor(regularStartups.map { it::class.java })
        }
        amplitudeTimeToStart.stop(TimeGapType.MODULES)
        // Runs only after the regular group has finished and the timer has stopped.
        AppLaunchChecker.onApplicationInitialized()
    }

    /**
     * Blocks the calling thread until the forerunner startups are complete,
     * reporting the ones still running after two seconds
     */
    fun waitForForerunners() {
        // Watchdog coroutine: if the forerunners finish within 2000 ms, the cancel below
        // interrupts the delay and nothing is reported.
        val reporterJob = GlobalScope.launch {
            delay(2 * 1000)
            // Reads the processing set only after the delay, so the report reflects what is still
            // running at the two-second mark.
            val startups = startupController.getProcessingStartups()
            reportWarmupTimeout(startups)
        }
        runBlocking {
            // Blocks the calling thread until all twelve forerunner classes have finished.
            waitFor(forerunnerStartups.map { it::class.java })
        }
        // Stops the watchdog once the wait returns. If the report has already fired, cancelling
        // has no further effect.
        reporterJob.cancel()
    }

    /**
     * The processing set can include regular or deferred startups, so only classes that match a
     * forerunner are reported.
     */
    private fun reportWarmupTimeout(startups: Collection<Class<out Startup>>) {
        // Raises one generic failure per timeout, then one detailed report for each forerunner
        // still running.
        SoftAssert.fail("Warm up timeout reached")

        startups
            .filter { klass -> forerunnerStartups.any { it::class.java == klass } }
            .forEach {
                val simpleName = it.simpleName
                WarmerTimeoutException("Warmer_Timeout_${simpleName}").let { exception ->
                    exception.stackTrace = arrayOf<StackTraceElement>(
                        StackTraceElement("WarmError", simpleName, "WarmError", 0)
                    ) + exception.stackTrace
                    // The exception is only logged, never thrown, so the wait in
                    // waitForForerunners carries on.
                    CrashesTrackers.logException(exception)
                }
                // Sends an analytics event with the same name as the exception message for the
                // same startup.
                AnalyticsWrapper.log("Warmer_Timeout_${simpleName}")
            }
    }

    /**
     * A dedicated private type, so these timeout reports are distinct from other exceptions logged
     * through CrashesTrackers.
     */
    private class WarmerTimeoutException(message: String) : Exception(message)
}
