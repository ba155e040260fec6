/*
 * Starts the system info watcher on the main thread as soon as dependency injection is ready. No
 * other startup step has to finish first.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.analytics.system.SystemInfoWatcher

/**
 * Starts watching the device's state for the analytics.
 */
class SystemInfoWatcherStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val systemInfoWatcher: SystemInfoWatcher
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                systemInfoWatcher.init()
            }
        }
    }

    /**
     * Only DIStartup is needed, so this step can run early in startup.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
