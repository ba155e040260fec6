package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.AppOpenStateController
import mobi.garlavel.app.controllers.BackgroundAppTimer
import mobi.garlavel.app.controllers.FeaturedController

/**
 * Starts the controllers that follow the app's process lifecycle: the cold/warm open state, the
 * time spent in the background and the featured session.
 */
class CommonLifecycleObserversStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val appOpenStateController: AppOpenStateController,
        private val backgroundAppTimer: BackgroundAppTimer,
        private val featuredController: dagger.Lazy<FeaturedController>
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                appOpenStateController.init()
                backgroundAppTimer.init()
                // Observes the process lifecycle from its creation on.
                featuredController.get()
            }
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
