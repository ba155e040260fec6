package mobi.garlavel.app.start.regular.installation

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.regular.PrivacyStartup

/**
 * Marks the installation as usable for backend calls, once it is fetched and the user's privacy
 * choice allows talking to the backend.
 */
class AcceptedInstallationStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager
    ) : Initialization {
        override suspend fun performInit() {
            appInstallationManager.acceptInstallation()
        }
    }

    override val dependencies: List<Class<out Startup>> =
        listOf(FetchedInstallationStartup::class.java, PrivacyStartup::class.java)
}
