/*
 * Lazy startup that, after the DI, features and experiments startups, copies feature and
 * experiment values into the single GarlaVelParamsProxy object on the main dispatcher. performInit
 * writes the per-network flags first and then the ad and bidding parameters. The ads step ends by
 * possibly initializing and loading the start interstitial, then setting the rentaTia flag. Each
 * assignment overwrites the proxy's earlier value, except the vast video fields, which are written
 * only when their settings are enabled.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import com.mopub.garlavel.GarlaVelParamsProxy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.ads.interstitial.InterstitialAdController
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.debugpanel.ads.TestModeBannerAdNetwork
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Copies feature and experiment values into the shared GarlaVelParamsProxy and may start the
 * on-start interstitial.
 */
class MopubProductParamsStartup(init: () -> Init) : LazyStartup(init) {

    /**
     * Collaborators are injected; in this code the Context is used only to resolve the vast
     * comments ad unit id.
     */
    class Init @Inject constructor(
        private val biddingExperimentHelper: BiddingExperimentHelper,
        private val interstitialAdController: InterstitialAdController,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
        private val testModeMopubManager: TestModeMopubManager,
        private val context: Context,
        private val verticalFeedCriterion: VerticalFeedCriterion,
    ) : Initialization {

        /**
         * Copies the rentaTia experiment switch into the proxy; it is the last call in
         * applyAdsParams.
         */
        private fun applyRentaTiaProtection() {
            GarlaVelParamsProxy.rentaTiaProtectionEnabled = appExperimentsHelper.rentaTiaProtectionExperiment.isRentaTiaEnabled
        }

        private fun applyInterstitialOnStart() {
            val interstitialOnStartExperiment = appExperimentsHelper.interstitialOnStartExperiment

            // Both the on-start experiment and its cold-start flag must be true; otherwise the
            // controller is neither initialized nor asked to load.
            if (interstitialOnStartExperiment.isInterstitialOnStartEnabled() &&
                interstitialOnStartExperiment.isColdStartInitEnabled
            ) {
                // The controller receives the ad unit id, the cache switch and the expiration in
                // minutes before the load request that follows.
                interstitialAdController.init(
                    interstitialOnStartExperiment.getInterstitialMopubId,
                    interstitialOnStartExperiment.isCacheEnabled,
                    interstitialOnStartExperiment.expirationTimeMinutes
                )

                interstitialAdController.tryLoadAdWithKeywords()
            }
        }

        /**
         * Writes bidding timeouts, bitrate, comment ad and feed settings, then runs the start
         * interstitial and rentaTia steps.
         */
        private fun applyAdsParams(proxy: GarlaVelParamsProxy) {
            // Mopub Waterfall and Bidding params:
            proxy.waterfallLoadingTimeoutMillis =
                biddingExperimentHelper.biddingExperimentWaterfallTimeoutMillis
            proxy.creativesRequestTimeoutMillis =
                biddingExperimentHelper.creativesRequestTimeoutMillis
            proxy.isChooseOptimalBitrateEnabled =
                appExperimentsHelper.chooseOptimalBitrate.optimalBitrateEnabled
            proxy.isAutoplayInVastCommentsEnabled =
                appExperimentsHelper.nativeVastAdsInCommentsParams.isAutoplayEnabled
            proxy.vastCommentsAdUnitId =
                appExperimentsHelper.nativeVastAdsInCommentsParams
                    .getNativeAdsInCommentsExperimentMoPubIdOrDefault(context)
            proxy.isVerticalFreeScrollEnabled = verticalFeedCriterion.isVerticalFeedV2Enabled

            val interstitialOnStartExperiment = appExperimentsHelper.interstitialOnStartExperiment
            // True only when the on-start experiment is enabled and its close-button flag is set;
            // for example, an enabled experiment with the flag off gives false.
            proxy.instantCloseForMopubFullscreen =
                interstitialOnStartExperiment.isInterstitialOnStartEnabled() &&
                        interstitialOnStartExperiment.isMopubCloseButtonEnabled
            proxy.isCustomPrebidServerEnabled =
                appExperimentsHelper.prebidServerExperiment.isCustomServerEnabled
            applyInterstitialOnStart()
            applyRentaTiaProtection()
        }

        /**
         * Copies per-network flags and ids from feature toggles; isBackoffDisabled is true when
         * the ignoreBackoff feature is on.
         */
        private fun applyAdNetworkParams(proxy: GarlaVelParamsProxy) {
            proxy.isBackoffDisabled = appFeaturesHelper.ignoreBackoff.isEnabled
            proxy.isTackOnLoadEnabled = appFeaturesHelper.adsStateFix.isEnabled
            proxy.isAdvancedFacebookBiddingEnabled =
                appFeaturesHelper.facebookAdvancedBidding.isEnabled
            // Native ad retry
            proxy.retryTimeArrayMillis =
                appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis
            // Inmobi
            proxy.isInmobiABEnabled =
                appFeaturesHelper.inmobiBannerAdvancedBiddingParams.isEnabled
            proxy.inmobiAccountId =
                appFeaturesHelper.inmobiBannerAdvancedBiddingParams.accountId
            // Vungle
            proxy.isVungleABEnabled =
                appFeaturesHelper.vungleAdvancedBiddingParams.isEnabled
            proxy.vungleAppId = appFeaturesHelper.vungleAdvancedBiddingParams.appId
            // Verizon
            proxy.isVerizonABEnabled =
                appFeaturesHelper.verizonAdvancedBiddingParams.isEnabled
            proxy.verizonSiteId = appFeaturesHelper.verizonAdvancedBiddingParams.siteId
            // Unity
            proxy.isUnityTestModeEnabled =
                testModeMopubManager.isBannerAdNetworkInTestMode(TestModeBannerAdNetwork.UNITY_BANNER)
            // Vast video
            appFeaturesHelper.vastVideoSettingsParams.takeIf { it.isEnabled }?.let { params ->
                proxy.vastBitrateLow = params.bitrateLow
                // These vast fields change only when the settings are enabled; when disabled, the
                // proxy keeps the values it held before.
                proxy.vastBitrateHigh = params.bitrateHigh
                // The megabyte setting is widened to Long and converted to bytes by
                // InformationUnit.
                proxy.vastMaxVideoSizeBytes =
                    InformationUnit.MB.toBytes(params.maxVideoSizeMb.toLong())
            }
        }

        override suspend fun performInit() {
            // All writes and the possible interstitial load run on the main dispatcher, with the
            // network params written before the ads step.
            withContext(Dispatchers.Main) {
                // GarlaVelParamsProxy is referenced as a value, so it is a single shared object;
                // both helpers write into it.
                val proxy = GarlaVelParamsProxy
                applyAdNetworkParams(proxy)
                applyAdsParams(proxy)
            }
        }
    }

    /**
     * Runs after the DI, features and experiments startups, since Init reads injected helpers as
     * well as feature and experiment values.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, FeaturesStartup::class.java, ExperimentsStartup::class.java)
}
