/*
 * Sends the feature settings request on the main thread once injection and an accepted
 * installation are available. It shares the @Features facade with FeaturesSwapStartup, which
 * depends on this step and applies the result.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup

/**
 * Asks the backend for the app's feature settings. The answer is applied by FeaturesSwapStartup.
 */
class FeaturesStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        @Features private val appSettingsManagerFacade: AppSettingsManagerFacade
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                appSettingsManagerFacade.requestParams(false)
            }
        }
    }

    /**
     * DIStartup lets Init be injected. AcceptedInstallationStartup comes first, as it does for
     * ExperimentsStartup, which sends its request the same way.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, AcceptedInstallationStartup::class.java)
}
