/*
 * Subscribes the ApplicationController to the process lifecycle's start and stop events, so it
 * hears every move between foreground and background. It runs only after OnAppCreatedStartup has
 * created the controller, the job system is up and the after-acceptance step has finished.
 */
package mobi.garlavel.app.start.regular

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController

/**
 * Tells the ApplicationController each time the app comes to the front and leaves it, for the
 * whole life of the process.
 */
class StableLifecycleObserverStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val applicationController: Lazy<ApplicationController>,
        @param:Named("application") private val processLifecycle: Lifecycle
    ) : Initialization {
        override suspend fun performInit() {
            // The controller is obtained and the observer added on the main thread. AndroidX
            // lifecycle observers must be added there, and OnAppCreatedStartup also creates the
            // controller there.
            withContext(Dispatchers.Main) {
                val controller = applicationController.get()
                processLifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        controller.onAppVisible()
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        controller.onAppInvisible()
                    }
                })
            }
        }
    }

    override val dependencies: List<Class<out Startup>> =
        listOf(OnAppCreatedStartup::class.java, JobsStartup::class.java, AfterAcceptedInstallationStartup::class.java)
}
