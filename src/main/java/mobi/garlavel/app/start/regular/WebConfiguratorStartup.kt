/*
 * Hands the feature settings to the WebView configurator singleton on the main thread. This
 * happens once the WebView forerunner step has run and the backend's feature settings have been
 * swapped in.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.WebViewConfigurator
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.start.forerunners.WebViewStartup

/**
 * Applies the WebView crash handling that the feature settings ask for.
 */
class WebConfiguratorStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
    ) : Initialization {
        override suspend fun performInit() {
            withContext(Dispatchers.Main) {
                WebViewConfigurator.get().onFeaturesUpdated(appFeaturesHelper)
            }
        }
    }

    /**
     * FeaturesSwapStartup comes first, so the helper reads the settings in force after the swap.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(WebViewStartup::class.java, FeaturesSwapStartup::class.java)
}
