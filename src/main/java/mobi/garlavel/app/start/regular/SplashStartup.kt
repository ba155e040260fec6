package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup

/**
 * Finishes when everything the splash screen waits for is done; the UI session is then ready and
 * the app can leave the splash screen.
 */
class SplashStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val applicationController: Lazy<ApplicationController>
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                applicationController.get().onUISessionReady()
            }
        }
    }

    override val dependencies: List<Class<out Startup>> =
        startupDependencies + listOf(DIStartup::class.java, OnAppCreatedStartup::class.java)

    companion object {
        /**
         * What the splash screen waits for, in the order a frozen splash is blamed on them: the
         * first of these still running is the one reported.
         */
        val startupDependencies: List<Class<out Startup>> = listOf(
            SecurityProviderStartup::class.java,
            PrivacyStartup::class.java,
            FetchedInstallationStartup::class.java,
            RegionStartup::class.java,
            ExperimentsSwapStartup::class.java,
            FeaturesSwapStartup::class.java
        )
    }
}
