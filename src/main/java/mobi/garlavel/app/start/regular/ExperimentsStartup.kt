package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup

/**
 * Asks the backend for this user's experiments. The answer is applied by ExperimentsSwapStartup.
 */
class ExperimentsStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        @Experiments private val appSettingsManagerFacade: AppSettingsManagerFacade
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                appSettingsManagerFacade.requestParams(false)
            }
        }
    }

    /**
     * The request is signed with the accepted installation.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, AcceptedInstallationStartup::class.java)
}
