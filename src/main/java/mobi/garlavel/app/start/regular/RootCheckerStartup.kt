/*
 * Lazy startup that initializes the root status holder after DI startup; an Exception from that
 * call goes to SoftAssert.fail, while other Throwables propagate.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder

class RootCheckerStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Constructed through the init lambda, with the holder injected.
     */
    class Init @Inject constructor(private val rootStatusHolder: RootStatusHolder) : Initialization {
        override suspend fun performInit() {
            try {
                rootStatusHolder.init()
            } catch (e: Exception) {
                SoftAssert.fail(e)
            }
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)
}
