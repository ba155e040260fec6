/*
 * Lazy startup whose injected Init initializes the app signing holder after DI startup; any
 * Throwable from that call is caught and passed to Assert.fail with a message.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.bricks.Assert
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.analytics.inner.AppSigningHolder

class AppSigningStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Built by the init lambda, so its holder comes from injection.
     */
    class Init @Inject constructor(private val appSigningHolder: AppSigningHolder) : Initialization {
        override suspend fun performInit() {
            try {
                appSigningHolder.init()
            } catch (t: Throwable) {
                Assert.fail("Failure with app signing init", t)
            }
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
