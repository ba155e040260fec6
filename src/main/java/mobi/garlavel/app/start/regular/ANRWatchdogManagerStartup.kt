/*
 * A LazyStartup whose Init is built by the given factory when the startup runs. Init then sets up
 * the ANR watchdog manager.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.stability.ANRWatchdogManager

/**
 * Starts the watchdog that reports a main thread blocked for too long.
 */
class ANRWatchdogManagerStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * The watchdog manager comes in through the injected constructor.
     */
    class Init @Inject constructor(
        private val anrWatchdogManager: ANRWatchdogManager
    ) : Initialization {
        override suspend fun performInit() {
            anrWatchdogManager.setup()
        }
    }

    /**
     * Ordered after DIStartup, so the injected Init can be built.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
