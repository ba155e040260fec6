/*
 * Applies the @Features facade's settings after FeaturesStartup has sent the request, through the
 * shared awaitAndSwap helper, with the wait bounded by the splash timeout. WebConfiguratorStartup
 * and the splash screen both wait on this step.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.splash.SplashTimeoutProvider

/**
 * Applies the feature settings the backend sent, waiting for them no longer than the splash
 * timeout.
 */
class FeaturesSwapStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        @Features private val appSettingsManagerFacade: AppSettingsManagerFacade,
        private val splashTimeoutProvider: SplashTimeoutProvider
    ) : Initialization {
        override suspend fun performInit() {
            // If the request is still in progress when the timeout fires, the step does not fail:
            // awaitAndSwap falls back to committing the values at hand.
            appSettingsManagerFacade.awaitAndSwap(splashTimeoutProvider.getSplashTimeoutMillis())
        }
    }

    override val dependencies: List<Class<out Startup>> = listOf(FeaturesStartup::class.java)
}
