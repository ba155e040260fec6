/*
 * Starts the attribution logger with the Application. This happens only after DI is ready and the
 * installation has been accepted.
 */
package mobi.garlavel.app.start.regular

import android.app.Application
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup

/**
 * Starts the install attribution tracker, once the user's privacy choice allows it.
 */
class AppsFlyerLoggerStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Both the logger and the Application come from injection.
     */
    class Init @Inject constructor(
        private val appsFlyerLogger: AppsFlyerLogger,
        private val application: Application
    ) : Initialization {
        override suspend fun performInit() {
            appsFlyerLogger.init(application)
        }
    }

    /**
     * AcceptedInstallationStartup holds this back until the installation is accepted.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, AcceptedInstallationStartup::class.java)
}
