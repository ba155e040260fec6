/*
 * After the first UI lifecycle start and the app-created startup have both finished, marks the app
 * as usable through ApplicationController. The controller is reached lazily and called on the main
 * thread.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController

/**
 * Once the UI was created for the first time, tells the ApplicationController the app is usable.
 */
class AfterFirstStartLifecycleStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * dagger Lazy delays building the controller until performInit calls get().
     */
    class Init @Inject constructor(
        private val applicationController: Lazy<ApplicationController>
    ) : Initialization {
        override suspend fun performInit() {
            // onAppUsable is called on the main thread.
            withContext(Dispatchers.Main) {
                applicationController.get().onAppUsable()
            }
        }
    }

    /**
     * Both startups must finish before the app counts as usable.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(FirstStartLifecycleStartup::class.java, OnAppCreatedStartup::class.java)
}
