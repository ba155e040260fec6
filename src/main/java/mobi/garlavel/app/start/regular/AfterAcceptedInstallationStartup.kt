package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup

/**
 * Lets the inner analytics sign and send its events, now that the installation is accepted.
 */
class AfterAcceptedInstallationStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val innerStat: InnerStat
    ) : Initialization {
        override suspend fun performInit() {
            innerStat.onAcceptedInstallation()
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(AcceptedInstallationStartup::class.java)
}
