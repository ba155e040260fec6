/*
 * Groups the MAX separated-activity config with the holder, watchdog and prebid controller for the
 * start interstitial. Its one implemented operation, reset, nulls the holder's ad and then tracks
 * the reset.
 */
package onstartloaders

import app.lanmelia.AppLeftStateController
import coroutines.CoroutineDispatchers
import fullscreenanalytics.FullscreenAdAnalytics
import javax.inject.Provider
import onstart.AdOnStartLoader
import onstartcriteria.InterstitialProgressBarCriterion
import prebid.PixalatePrebidController
import app.interstitial3.InterstitialAdHolder
import maxads.MaxInterstitialSeparatedActivityConfig
/**
 * Loads the MAX interstitial shown at start into its holder; reset drops the held ad.
 */
class MaxInterstitialOnStartLoader(
    private val config: MaxInterstitialSeparatedActivityConfig,
    private val watchdog: AppLeftStateController,
    private val holder: InterstitialAdHolder,
    private val pixalatePrebid: PixalatePrebidController,
    private val dispatchersProvider: Provider<CoroutineDispatchers>,
    private val interstitialProgressBarCriterion: Provider<InterstitialProgressBarCriterion>,
    private val fullscreenAdAnalytics: Provider<FullscreenAdAnalytics>,
) : AdOnStartLoader {
    override fun reset() {
        // Assigning null to the ad property empties the holder; the other start loaders do the
        // same through their own holder or saver.
        holder.ad = null
        // The label equals the class name, so analytics can tell the three start loaders' resets
        // apart.
        fullscreenAdAnalytics.get().trackReset("MaxInterstitialOnStartLoader")
    }
}
