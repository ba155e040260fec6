/*
 * Holds what an app open start loader is built from; only reset is implemented. Reset empties the
 * holder by setting null, then reports the reset to fullscreen analytics.
 */
package onstartloaders

import app.lanmelia.AppLeftStateController
import coroutines.CoroutineDispatchers
import fullscreenanalytics.FullscreenAdAnalytics
import javax.inject.Provider
import onstart.AdOnStartLoader
import onstartcriteria.InterstitialProgressBarCriterion
import prebid.PixalatePrebidController
import app.ads3.AppOpenAdHolder
import onstartcriteria.AdmobAppOpenExperimentCriterion
/**
 * Loads the app open ad shown at start into its holder; reset drops the held ad.
 */
class AppOpenOnStartLoader(
    private val experimentCriterion: AdmobAppOpenExperimentCriterion,
    private val watchdog: AppLeftStateController,
    private val holder: AppOpenAdHolder,
    private val pixalatePrebid: PixalatePrebidController,
    private val dispatchersProvider: Provider<CoroutineDispatchers>,
    private val interstitialProgressBarCriterion: Provider<InterstitialProgressBarCriterion>,
    private val fullscreenAdAnalytics: Provider<FullscreenAdAnalytics>,
) : AdOnStartLoader {
    override fun reset() {
        // Passing null through setAd is how the holder is emptied here.
        holder.setAd(null)
        // Provider.get runs on each reset, so analytics is resolved lazily. The class name is the
        // event's label, matching the other start loaders.
        fullscreenAdAnalytics.get().trackReset("AppOpenOnStartLoader")
    }
}
