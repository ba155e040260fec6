/*
 * Builds the fixed set of banner header-bidding bidders that BidderRegistry works from, and
 * supplies the bid request timeout. During construction each nested bidder captures its enable
 * flag, params and experiment values once. The registry then keeps either the Amazon bidder alone,
 * when the safety-ad flag is on, or all five bidders. When asked, each bidder's createAdapter
 * checks its flag, and most also check required ids, before passing a data object to the matching
 * HeaderBidAdFactory loader; otherwise it returns null. Nothing here is read again after
 * construction, so later flag or experiment changes only apply to a new registry.
 */
package ads.headerbidding2

import android.content.Context
import app.ads.bidding.Bid
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import app.experiments.ExperimentSettings
import app.experiments2.AdBidExperiment
import app.experiments2.AmazonRenderingBannerExperiment
import app.experiments2.BiddingBannerSettings
import app.experiments2.PrebidBannerSettings
import ads.config.FeatureRegistry
import ads.config.HeaderBidAdFactory
import mobi.garlavel.international.manager.RegionManager
import adapters.HeaderBiddingAdapter
import analytics.BidAnalytics
import hbdata.AmazonHBData
import hbdata.GraviteHBData
import hbdata.NimbusHBData
import hbdata.PrebidHBData
import hbdata.SmaatoHBData
import controller.HeaderBiddingController
import app.lanmelia.BannerBidFloorProvider
import app.lanmelia.FeatureFlagCriterion
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.features.params.AmazonHeaderBiddingParams
import mobi.garlavel.app.features.params.PrebidBannerHeaderBiddingParams
import mobi.garlavel.app.features.params.SmaatoBannerHeaderBiddingParams
import criterion.ApplovinBannersMediationV2Criterion
import criterion.BannerHeaderBiddingCriterion
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import bidders.Bidder
import bidders.BidderRegistry
import assertions.Assertions
import testmode.AdBiddingType
import adsdebug.AdsTestModeManager
import features.FeaturesManager
import javax.inject.Provider

/**
 * The controller and features manager go to the superclass; the other constructor values are only
 * read while the bidder sets below are built, so their criteria and settings are evaluated when
 * the registry is created.
 */
class BannerBidderRegistry(
    context: Context,
    featuresManager: FeaturesManager,
    headerBiddingController: HeaderBiddingController,
    adsTestModeManager: AdsTestModeManager,
    private val biddingExperimentHelper: BiddingExperimentHelper,
    analytics: Provider<BidAnalytics>,
    priceMapper: Provider<PriceMapper>,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    appExperimentsHelper: ExperimentSettings,
    bannerHeaderBiddingCriterion: BannerHeaderBiddingCriterion,
    private val regionManager: Provider<RegionManager>,
    private val safetyAdCriterion: FeatureFlagCriterion,
    bannerBidFloorProvider: BannerBidFloorProvider,
    applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
) : BidderRegistry<Bid>(headerBiddingController, featuresManager) {

    /**
     * The Amazon bidder is kept in its own set so it can be used alone when safety ads are on.
     */
    private val amazonBidders: Set<Bidder<Bid>> = setOf(
        AmazonBannerBidder(
            adsTestModeManager,
            context,
            analytics,
            priceMapper,
            appFeaturesHelper.amazonHeaderBiddingParams,
            bannerHeaderBiddingCriterion.isAmazonEnabled(),
            appExperimentsHelper.amazonBannerSdkRendering,
        )
    )

    /**
     * The four non-Amazon bidders; their is...Enabled() results and the Gravite bid floor are
     * fixed at this moment.
     */
    private val otherBidders: Set<Bidder<Bid>> = setOf(
        PrebidBannerBidder(
            appFeaturesHelper.prebidBannerHeaderBiddingParams,
            bannerHeaderBiddingCriterion.isPrebidEnabled(),
            appExperimentsHelper.prebidBannerSdkRendering,
        ),
        SmaatoBannerBidder(
            appFeaturesHelper.smaatoBannerHeaderBiddingParams,
            bannerHeaderBiddingCriterion.isSmaatoEnabled(),
        ),
        NimbusBannerBidder(
            context,
            bannerHeaderBiddingCriterion.isNimbusEnabled(),
            appExperimentsHelper.nimbusSdkBannerExperiment
        ),
        GraviteBannerBidder(
            context,
            bannerHeaderBiddingCriterion.isGraviteEnabled(),
            appExperimentsHelper.graviteBannerBiddingExperiment,
            applovinBannersMediationV2Criterion.isMaxMediationEnabled(),
            bannerBidFloorProvider.getBidFloor()
        ),
    )

    // Chosen once at construction: with safety ads on, only the Amazon bidder is used.
    private val bidders: Set<Bidder<Bid>> = if (isSafetyAdEnabled()) {
        // isSafetyAdEnabled works this early in initialization because safetyAdCriterion is a
        // constructor property, assigned before any body initializer runs.
        amazonBidders
    } else {
        // The set union keeps setOf's insertion order: Amazon, then Prebid, Smaato, Nimbus and
        // Gravite.
        amazonBidders + otherBidders
    }

    /**
     * Builds the Amazon loader only when appId, slotId and priceMappingString are all non-empty.
     * They are checked in that order, and the first empty one is reported and stops the checks.
     */
    class AmazonBannerBidder(
        private val adsTestModeManager: AdsTestModeManager,
        private val context: Context,
        private val analytics: Provider<BidAnalytics>,
        private val priceMapper: Provider<PriceMapper>,
        private val params: AmazonHeaderBiddingParams,
        private val isAmazonBannerHeaderBiddingEnabled: Boolean,
        private val amazonSdkBannerRenderingExperiment: AmazonRenderingBannerExperiment
    ) : Bidder<Bid> {
        override fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<Bid>? {
            var adapter: HeaderBiddingAdapter<Bid>? = null
            if (isAmazonBannerHeaderBiddingEnabled) {
                val appId = params.appId
                if (appId.isEmpty()) {
                    Assertions.fail("app id is empty")
                } else {
                    val slotId = params.slotId
                    if (slotId.isEmpty()) {
                        Assertions.fail("slot id is empty")
                    } else {
                        val priceMappingString = params.priceMappingString
                        if (priceMappingString.isEmpty()) {
                            Assertions.fail("price mapping is empty")
                        } else {
                            // Test mode is read on every createAdapter call, not at construction.
                            val isTestModeOn =
                                adsTestModeManager.isEnabled(AdBiddingType.AMAZON_BIDDING_BANNER)
                            val lifeTimeMillis = params.bidLifeTimeMillis
                            // The PriceMapper provider is only resolved here, after every required
                            // value has passed its check.
                            val priceList = priceMapper.get().toPriceList(priceMappingString)
                            // The tracking callback is bound to the BidAnalytics instance the
                            // provider returns at this call. The rendering experiment's
                            // isNotVariantA value is passed as the last argument.
                            adapter = provider.createAmazonLoader(
                                AmazonHBData(
                                    appId,
                                    slotId,
                                    isTestModeOn,
                                    context,
                                    lifeTimeMillis,
                                    priceList,
                                ),
                                analytics.get()::trackWrongAmazonSlots,
                                amazonSdkBannerRenderingExperiment.isNotVariantA
                            )
                        }
                    }
                }
            }
            // Null when the bidder is disabled or a check failed, if Assertions.fail returns.
            return adapter
        }
    }

    /**
     * Prebid needs only a non-empty fcConfigId; the account id comes from the global
     * FeatureRegistry config, not from params.
     */
    class PrebidBannerBidder(
        private val params: PrebidBannerHeaderBiddingParams,
        private val isPrebidBannerHeaderBiddingEnabled: Boolean,
        private val prebidSdkBannerRenderingExperiment: PrebidBannerSettings
    ) : Bidder<Bid> {
        override fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<Bid>? {
            var adapter: HeaderBiddingAdapter<Bid>? = null
            if (isPrebidBannerHeaderBiddingEnabled) {
                val fcConfigId = params.fcConfigId
                if (fcConfigId.isEmpty()) {
                    Assertions.fail("fc config id is empty")
                } else {
                    adapter = provider.createPrebidLoader(
                        PrebidHBData(
                            fcConfigId,
                            FeatureRegistry.config.getPrebidAccountId(),
                            params.bidLifeTimeMillis,
                            params.maxKeyLength.toInt(),
                            isSdkRendering = prebidSdkBannerRenderingExperiment.isNotVariantA,
                        ),
                    )
                }
            }
            return adapter
        }
    }

    /**
     * Requires a non-empty publisherId and then a non-empty adspaceId; the first empty one is
     * reported and no loader is built.
     */
    class SmaatoBannerBidder(
        private val params: SmaatoBannerHeaderBiddingParams,
        private val isSmaatoBannerHeaderBiddingEnabled: Boolean
    ) : Bidder<Bid> {
        override fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<Bid>? {
            var adapter: HeaderBiddingAdapter<Bid>? = null
            if (isSmaatoBannerHeaderBiddingEnabled) {
                val publisherId = params.publisherId
                if (publisherId.isEmpty()) {
                    Assertions.fail("publisher id is empty")
                } else {
                    val adSpaceId = params.adspaceId
                    if (adSpaceId.isEmpty()) {
                        Assertions.fail("ad space id is empty")
                    } else {
                        adapter = provider.createSmaatoLoader(
                            SmaatoHBData(
                                publisherId,
                                adSpaceId,
                                params.bidLifeTimeMillis,
                            ),
                        )
                    }
                }
            }
            return adapter
        }
    }

    /**
     * Unlike the other bidders, the Nimbus bidder checks none of its params, so it builds a loader
     * whenever the flag is on.
     */
    class NimbusBannerBidder(
        private val context: Context,
        private val isNimbusBannerHBEnabled: Boolean,
        private val params: BiddingBannerSettings,
    ) : Bidder<Bid> {

        override fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<Bid>? {
            var adapter: HeaderBiddingAdapter<Bid>? = null
            if (isNimbusBannerHBEnabled) {
                // The third NimbusHBData argument is always null here.
                adapter = provider.createNimbusLoader(
                    NimbusHBData(
                        context,
                        params.apiKey,
                        null,
                        params.scaleRate,
                        params.publisherId,
                        params.bidLifetime,
                        netPartners = params.netPartners
                    )
                )
            }
            return adapter
        }
    }

    /**
     * The bid floor and the MAX mediation flag are values captured when the registry was built.
     */
    class GraviteBannerBidder(
        private val context: Context,
        private val isGraviteHBEnabled: Boolean,
        private val params: AdBidExperiment,
        private val isMaxMediationEnabled: Boolean,
        private val bidFloor: Float
    ) : Bidder<Bid> {

        override fun createAdapter(provider: HeaderBidAdFactory): HeaderBiddingAdapter<Bid>? {
            var adapter: HeaderBiddingAdapter<Bid>? = null
            if (isGraviteHBEnabled) {
                // A placement id of "123" becomes 123. A value such as "abc" is reported, and if
                // Assertions.fail returns, -1 is used and the loader is still created.
                val placementId: Int = params.placementId.toIntOrNull() ?: run {
                    Assertions.fail("Not correct gravite placement id: ${params.placementId}")
                    -1
                }
                adapter = provider.createGraviteLoader(
                    GraviteHBData(
                        context = context,
                        placementId = placementId,
                        bundleId = params.bundleId,
                        bidFloor = bidFloor,
                        bidLifetime = params.bidLifeTimeMillis,
                        isMaxMediationEnabled = isMaxMediationEnabled
                    )
                )
            }
            return adapter
        }
    }

    /**
     * Returns the set chosen at construction, so every call yields the same instance.
     */
    override fun getBidders(): Set<Bidder<Bid>> = bidders

    /**
     * Unlike the bidder set, the timeout is asked of the experiment helper on each call.
     */
    override fun getBidsRequestTimeoutMillis(): Long =
        biddingExperimentHelper.getBidsRequestTimeoutMillis()

    /**
     * Only called from the bidders initializer, so the flag is read once per registry.
     */
    private fun isSafetyAdEnabled(): Boolean = safetyAdCriterion.isFeatureEnabled
}
