package delegates

import dependencies.AppDependencies
import co.`milavia`.bricks.nets.client.BricksHttpClient
import di.Injector
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.prefs.DefaultPrefs
import kotlinx.coroutines.runBlocking
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.app.start.forerunners.AppPrivacyHelperStartup
import mobi.garlavel.app.start.forerunners.CacheStartup
import prefs.Preferences

/**
 * The application's start and its process-wide callbacks. attach runs before Application.onCreate
 * of the base class: the two shared preference stores are made first, since the objects injected
 * into the application (the application controller among them) read them, then the startups are
 * started (the forerunners need no graph), and once the forerunner that the injected objects read is done
 * the experiments stored at the last start are swapped in, the application is injected and the startups that
 * wait for the graph are let go.
 */
open class AppDelegate(
    private val application: GarlaVelApplication,
    private val injector: Injector,
    private val dependencies: AppDependencies
) {

    open fun attach() {
        val gson = dependencies.gson
        Preferences.createStaticInstance(application, gson)
        DefaultPrefs.createStaticInstance(application, gson)
        val startupController = AppStartupController(application)
        application.mAppStartupController = startupController
        startupController.start()
        // The injected objects read what the forerunners set up (AppPrivacyHelper's controller among them).
        // Not all of them: WebViewStartup finishes on the main thread, which waiting here would block
        runBlocking { startupController.waitFor(listOf(AppPrivacyHelperStartup::class.java, CacheStartup::class.java)) }
        // The experiments stored at the last start are in force before the graph builds what picks by them once (the
        // achievements push handler, through the application controller): swapped in, the facade starts from them and
        // keeps this start's answer for the next
        injector.component().getExperimentsStorage().swap()
        injector.component().inject(application)
        // The REST groups' static calls reach the API through the instance that the graph makes
        injector.component().getGarlaVelRestRequest()
        injector.component().getGarlaVelRestRequestRx()
        injector.component().getGarlaVelPrivacyRequest().init()
        // BricksHttpClient's file cache writes to the cache folders that CacheStartup finds
        BricksHttpClient.init(injector.component().getOkHttpClientFactory().contentClient())
        startupController.onDIReady()
    }

    open fun onCreate() {
    }

    open fun onLowMemory() {
        application.mMemoryEventsNotifier?.notifyLowMemory()
    }

    open fun onTrimMemory(level: Int) {
        application.mMemoryEventsNotifier?.notifyTrimMemory(level)
    }

    open fun onTerminate() {
    }

    open fun detach() {
    }
}
