package mobi.garlavel.app.start.regular

import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.splash.SplashTimeoutProvider

/**
 * Applies the experiments the backend sent (waiting for them no longer than the splash timeout)
 * and keeps the ones the app does not declare for the features that read them by name.
 */
class ExperimentsSwapStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        @Experiments private val appSettingsManagerFacade: AppSettingsManagerFacade,
        private val unknownABExperimentsManager: UnknownABExperimentsManager,
        private val splashTimeoutProvider: SplashTimeoutProvider,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : Initialization {
        override suspend fun performInit() {
            appSettingsManagerFacade.awaitAndSwap(splashTimeoutProvider.getSplashTimeoutMillis())
            val declared = appExperimentsHelper.getSettings().keys
            val unknown = appSettingsManagerFacade.restoredParams.appSettings.filterKeys { it !in declared }
            unknownABExperimentsManager.update(RawAppSettingsSnapshot(unknown))
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(ExperimentsStartup::class.java)
}
