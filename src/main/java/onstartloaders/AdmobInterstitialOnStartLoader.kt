/*
 * Holds what an AdMob interstitial start loader is built from, but of AdOnStartLoader only reset
 * is implemented here. Reset empties the saver, then records the reset for fullscreen analytics.
 */
package onstartloaders

import app.lanmelia.AppLeftStateController
import coroutines.CoroutineDispatchers
import fullscreenanalytics.FullscreenAdAnalytics
import javax.inject.Provider
import onstart.AdOnStartLoader
import onstartcriteria.InterstitialProgressBarCriterion
import prebid.PixalatePrebidController
import admobsaver.AdmobInterstitialAdSaver
import onstartcriteria.AdmobInterstitialOnStartExperimentCriterion
/**
 * Loads the AdMob interstitial shown at start into the saver; reset drops the saved ad.
 */
class AdmobInterstitialOnStartLoader(
    private val experimentCriterion: AdmobInterstitialOnStartExperimentCriterion,
    private val watchdog: AppLeftStateController,
    private val saver: AdmobInterstitialAdSaver,
    private val pixalatePrebid: PixalatePrebidController,
    private val dispatchersProvider: Provider<CoroutineDispatchers>,
    private val interstitialProgressBarCriterion: Provider<InterstitialProgressBarCriterion>,
    private val fullscreenAdAnalytics: Provider<FullscreenAdAnalytics>,
) : AdOnStartLoader {
    override fun reset() {
        // Clearing comes first, so the reset tracked below is sent after the saver is already
        // empty.
        saver.clear()
        // The analytics object is resolved through its Provider only when a reset happens. The
        // label names this loader, so its event differs from the other start loaders' resets.
        fullscreenAdAnalytics.get().trackReset("AdmobInterstitialOnStartLoader")
    }
}
