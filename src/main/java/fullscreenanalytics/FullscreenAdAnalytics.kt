package fullscreenanalytics

import javax.inject.Inject
import timber.log.Timber

/**
 * Notes what happens to the full-screen ad at start.
 */
class FullscreenAdAnalytics @Inject constructor() {
    fun trackReset(loader: String) {
        Timber.d("fullscreen ad on start reset: %s", loader)
    }
}
