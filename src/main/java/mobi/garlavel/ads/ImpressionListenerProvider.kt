/*
 * Tracks ad revenue for each reported ad impression, skipping impressions from header-bidding load
 * units and impressions that fail a precision check. The served listener's two-argument callback
 * guesses an AdFormat from the unit format name, then passes it to the eight-argument
 * onImpression. That method picks the revenue value, runs the fraud check, builds a format label
 * and scales the bid prices. It then sends everything to the events tracker along with the enabled
 * experiments.
 */
package mobi.garlavel.ads

import com.mopub.common.AdFormat
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.AdRevenueBidData
import com.mopub.network.ImpressionData
import com.mopub.network.ImpressionListener
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.antifraud.ProtectiveAdController
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.logs.UnsupportedPrecisionManager
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics

/** Provides the impression listener that tracks ad revenue */
@Singleton
class ImpressionListenerProvider @Inject constructor(
        private val eventsTracker: InnerEventsTracker,
        private val protectiveAdController: ProtectiveAdController,
        private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
        private val unsupportedPrecisionManager: UnsupportedPrecisionManager,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {
    /**
     * Built on first access from the feature helper's load ids; empty ids are dropped and
     * duplicates collapse in the Set.
     */
    private val validLoadIds: Set<String> by lazy {
        listOf(
                appFeaturesHelper.prebidNativeMRECHeaderBiddingParams.mopubLoadId,
                appFeaturesHelper.amazonNativeMRECHeaderBiddingParams.mopubLoadId,
                appFeaturesHelper.prebidBannerHeaderBiddingParams.mopubLoadId,
                appFeaturesHelper.amazonHeaderBiddingParams.mopubLoadId,
                appFeaturesHelper.amazonHeaderBiddingInterstitialParams.mopubLoadId,
                appFeaturesHelper.amazonHeaderBiddingInterstitialVastParams.mopubLoadId,
                appFeaturesHelper.prebidHeaderBiddingInterstitialStaticParams.moPubLoadId
        ).filter { it.isNotEmpty() }.toSet()
    }

    /**
     * One listener object serves every impression; the eight-argument onImpression is not an
     * override and is reached only through the two-argument callback below.
     */
    private val listener: ImpressionListener = object : ImpressionListener {
        fun onImpression(
                adUnitId: String,
                format: AdFormat,
                tierName: String?,
                adCreativeIdBundle: AdCreativeIdBundle?,
                impressionData: ImpressionData?,
                adRevenueBidData: AdRevenueBidData?,
                tierNameFromCustomEvent: String?,
                nativeSource: String?
        ) {
            // impressions of header bidding load units are not tracked
            if (adUnitId in validLoadIds) return

            // The bundle's revenuePerView wins unless it is null or NaN, in which case
            // impressionData's publisherRevenue is used; with both missing the revenue stays null.
            val publisherRevenue = adCreativeIdBundle?.revenuePerView
                    ?.takeIf { !it.isNaN() }
                    ?: impressionData?.publisherRevenue

            // A rejection here returns before both the fraud check and revenue tracking.
            if (!unsupportedPrecisionManager.isPrecisionAllowed(
                            impressionData?.precision, tierName, publisherRevenue
                    )
            ) return

            protectiveAdController.checkForFraud(
                    tierName, tierNameFromCustomEvent, adCreativeIdBundle, format
            )

            // Branch order matters: interstitial always gives "interstitial"; native takes
            // nativeSource first, then the bundle's source type, and falls through to the generic
            // label only when both are null.
            val formatString = when {
                format === AdFormat.INTERSTITIAL -> "interstitial"
                format === AdFormat.NATIVE && nativeSource != null -> nativeSource
                format === AdFormat.NATIVE && adCreativeIdBundle != null ->
                    adCreativeIdBundle.nativeAdSourceType
                else -> format.toString().lowercase(Locale.ROOT)
            }
            // Both bid values are divided by 1000, so a maxBidPrice of 2500 is reported as 2.5;
            // missing bid data gives null.
            val maxBidPrice = adRevenueBidData?.maxBidPrice?.div(1000.0)
            val maxBidLastAction = adRevenueBidData?.maxBidPriceLastAction?.div(1000.0)
            eventsTracker.trackAdRevenue(
                    formatString, tierName, publisherRevenue, maxBidPrice, maxBidLastAction,
                    experimentsAnalytics.allEnabledExperiments
            )
        }

        /**
         * The served MoPub reports only the unit id and its impression data: the format comes from
         * the data's unit format name, and the fork's tier, creative and bid details stay null.
         */
        override fun onImpression(adUnitId: String, data: ImpressionData?) {
            // A null data or unit format name becomes an empty string and so falls to BANNER.
            val unitFormat = data?.adUnitFormat?.lowercase(Locale.ROOT).orEmpty()
            // Checks run in order, so a name containing both "native" and "rewarded" maps to
            // NATIVE; for example "Fullscreen" lowercases to "fullscreen" and maps to
            // INTERSTITIAL.
            val format = when {
                "native" in unitFormat -> AdFormat.NATIVE
                "rewarded" in unitFormat -> AdFormat.REWARDED_AD
                "fullscreen" in unitFormat || "interstitial" in unitFormat -> AdFormat.INTERSTITIAL
                else -> AdFormat.BANNER
            }
            onImpression(adUnitId, format, null, null, data, null, null, null)
        }
    }

    /**
     * Returns the same listener instance on every call.
     */
    val impressionListener: ImpressionListener
        get() = listener

}
