/*
 * Runs a lazy startup step after DIStartup that gets an injected SecretKeeper and calls its init
 * from the suspending performInit.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.secretKeeper.SecretKeeper

class SecretKeeperStartup(
    init: () -> Init
) : LazyStartup(init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        DIStartup::class.java
    )

    class Init @Inject constructor(
        private val secretKeeper: SecretKeeper
    ) : LazyStartup.Initialization {

        override suspend fun performInit() {
            secretKeeper.init()
        }
    }
}
