/*
 * Fetches the installation through the installation manager once injection and preferences are
 * ready. AcceptedInstallationStartup then accepts it, and the splash screen also waits on this
 * step.
 */
package mobi.garlavel.app.start.regular.installation

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.app.start.regular.DIStartup

/**
 * Reads (or, on the first start, makes) the id of this installation.
 */
class FetchedInstallationStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager
    ) : Initialization {
        override suspend fun performInit() {
            appInstallationManager.fetchInstallation()
        }
    }

    /**
     * PrefsStartup must finish before the installation is fetched.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java, PrefsStartup::class.java)
}
