package delegates

import dependencies.AppDependencies
import di.Injector
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.app.start.AppStartupController
import prefs.Preferences

/**
 * The application's start and its process-wide callbacks. attach runs before Application.onCreate
 * of the base class: the two shared preference stores are made first, since the objects injected
 * into the application (the application controller among them) read them, then the startups are
 * started (the forerunners need no graph), and once the forerunners are done the application is injected
 * and the startups that wait for the graph are let go.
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
        // The injected objects read what the forerunners set up (AppPrivacyHelper's controller among them)
        startupController.waitForForerunners()
        injector.component().inject(application)
        startupController.onDIReady()
    }

    open fun onCreate() {
        application.mAppStartupController.waitForForerunners()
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
