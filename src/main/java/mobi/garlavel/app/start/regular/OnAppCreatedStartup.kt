package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.international.manager.RegionIdentifyListener
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.Region

/**
 * Creates the ApplicationController, which watches the app's activities from then on, and tells it
 * when the user's region is identified or changes.
 */
class OnAppCreatedStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val applicationController: Lazy<ApplicationController>,
        private val regionManager: RegionManager
    ) : Initialization {
        override suspend fun performInit() {
            // The controller observes lifecycles, which is done on the main thread.
            val controller = withContext(Dispatchers.Main) { applicationController.get() }
            regionManager.registerRegionIdentifyCallback(object : RegionIdentifyListener {
                override fun onIdentifiedCountryChanged(region: Region) {
                    controller.onRegionChanged()
                }

                override fun onIdentifiedCountryComplete(region: Region) {
                    controller.onRegionIdentified(region)
                }
            })
        }
    }

    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, AuthSessionManagerStartup::class.java, JobsStartup::class.java)
}
