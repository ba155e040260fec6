package onstart

import coroutines.CoroutineDispatchers
import fullscreenanalytics.FullscreenAdAnalytics
import javax.inject.Provider
import onstartcriteria.InterstitialProgressBarCriterion

/**
 * Used when no network loads an ad at start: nothing is held, so reset only notes itself.
 */
class DefaultAdOnStartLoader(
    private val dispatchersProvider: Provider<CoroutineDispatchers>,
    private val interstitialProgressBarCriterion: Provider<InterstitialProgressBarCriterion>,
    private val fullscreenAdAnalytics: Provider<FullscreenAdAnalytics>,
) : AdOnStartLoader {
    override fun reset() {
        fullscreenAdAnalytics.get().trackReset("DefaultAdOnStartLoader")
    }
}
