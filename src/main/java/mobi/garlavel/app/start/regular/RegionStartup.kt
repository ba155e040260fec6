/*
 * Restores the stored region and returns at once if one exists. Otherwise it asks the splash
 * screen's region controller, on the main thread, to start identification, then suspends until the
 * region manager reports a completed identification. The listener removes itself on completion or
 * on cancellation, so no callback is left behind.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.international.manager.RegionIdentifyListener
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.Region
import mobi.garlavel.splash.GetRegionController

/**
 * Finishes once the user's region is known: the stored one, or the one the geo lookup gives (the
 * splash screen may let the user choose it).
 */
class RegionStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val regionManager: RegionManager,
        private val getRegionController: GetRegionController
    ) : Initialization {
        override suspend fun performInit() {
            regionManager.restore()
            if (regionManager.currentRegion != null) {
                return
            }
            withContext(Dispatchers.Main) {
                getRegionController.requestRegionIfNeeded()
            }
            suspendCancellableCoroutine<Region> { continuation ->
                val listener = object : RegionIdentifyListener {
                    override fun onIdentifiedCountryComplete(region: Region) {
                        regionManager.unregisterRegionIdentifyCallback(this)
                        // The listener can fire twice, once from the manager and once from the
                        // catch-up call below. Only the first call resumes, because resuming a
                        // continuation that was already resumed would throw.
                        if (continuation.isActive) {
                            continuation.resume(region)
                        }
                    }
                }
                regionManager.registerRegionIdentifyCallback(listener)
                // If the wait is cancelled before a region arrives, the listener is removed here.
                continuation.invokeOnCancellation { regionManager.unregisterRegionIdentifyCallback(listener) }
                // Identified meanwhile: the listener came too late to hear it.
                regionManager.currentRegion?.let { listener.onIdentifiedCountryComplete(it) }
            }
        }
    }

    /**
     * The stored region is restored only after PrefsStartup has finished.
     */
    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java, PrefsStartup::class.java)
}
