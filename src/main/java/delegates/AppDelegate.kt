package delegates

import dependencies.AppDependencies
import di.Injector
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.prefs.DefaultPrefs
import prefs.Preferences

/**
 * The application's start and its process-wide callbacks. attach runs before Application.onCreate
 * of the base class: the two shared preference stores are made first, since the objects injected
 * into the application (the application controller among them) read them, then the application is
 * injected.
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
        injector.component().inject(application)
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
