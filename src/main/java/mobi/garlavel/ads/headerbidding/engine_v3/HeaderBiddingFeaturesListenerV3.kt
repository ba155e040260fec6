/*
 * Gives the base listener the bid request timeout and five adapter factories: Amazon, Prebid,
 * Smaato, Verizon and Appodeal banners. Each factory reads its bidder's params from the features
 * helper at the moment it is called and returns null when that bidder is off. Only Amazon and
 * Appodeal can be put in test mode, as decided by the test mode manager. The timeout is read anew
 * each time it is needed, and Amazon's data gets the same value.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AppodealHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.VerizonHBData
import co.`milavia`.bricks.ads.headerbidding.controllers.engine_v3.BannerHeaderBiddingControllerV3
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.Bid

import com.mopub.garlavel.GarlaVelParamsProxy

import dagger.Lazy

import mobi.garlavel.ads.headerbidding.common.BannerHeaderBiddingAdapterFactory
import mobi.garlavel.ads.headerbidding.common.HeaderBiddingFeaturesListenerBase
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.config.ProjectHeaderBiddingAdapters
import mobi.garlavel.debugpanel.ads.TestModeBannerAdNetwork
import mobi.garlavel.debugpanel.ads.TestModeMopubManager

/**
 * Keeps the banner header bidding controller in step with the app settings: on every settings
 * update an adapter is built for every banner bidder whose feature is on. The logs facade and the
 * price mapper are created only when an adapter needs them.
 */
class HeaderBiddingFeaturesListenerV3(
    private val context: Context,
    featuresManager: AppSettingsManagerFacade,
    controller: BannerHeaderBiddingControllerV3,
    private val testModeMopubManager: TestModeMopubManager,
    private val biddingExperimentHelper: BiddingExperimentHelper,
    private val logsFacade: Lazy<LogsFacade>,
    private val priceMapper: Lazy<PriceMapper>,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
) : HeaderBiddingFeaturesListenerBase<Bid>(controller, featuresManager) {

    /**
     * All three conditions must hold: test ads available, banner test mode on, and this network
     * chosen. For example, with banner test mode off, Amazon gets false even when it is the chosen
     * network.
     */
    private fun isInTestMode(network: TestModeBannerAdNetwork): Boolean =
        testModeMopubManager.isTestAdModeAvailable &&
                testModeMopubManager.isBannersTestModeEnabled &&
                testModeMopubManager.isBannerAdNetworkInTestMode(network)

    /**
     * Handed to the Amazon adapter, which calls it with the wrong slots; the logs facade is
     * fetched from its Lazy only when that happens.
     */
    private val wrongSlotsAction: (String) -> Unit = { slots -> logsFacade.get().amazonWrongSlotsEvent(slots) }

    /**
     * Read from the experiment helper on each call, so Amazon data built on a later update picks
     * up a changed timeout.
     */
    override fun getTimeoutMillis(): Long = biddingExperimentHelper.bidsRequestTimeoutMillis

    override fun getAdapterFactories(): Set<BannerHeaderBiddingAdapterFactory<Bid>> = setOf(
        factory { provider ->
            val params = appFeaturesHelper.amazonHeaderBiddingParams
            // Returning null from the lambda means this bidder gets no adapter for this update.
            if (!params.isEnabled) return@factory null
            // The price mapping string becomes a price list here, the only place the lazy price
            // mapper is fetched.
            provider.amazonBannerHeaderBiddingAdapterV3(
                AmazonHBData(
                    appId = params.appId,
                    slotId = params.slotId,
                    testAdModeAvailable = isInTestMode(TestModeBannerAdNetwork.AMAZON_BIDDING_BANNER),
                    context = context,
                    mopubLoadId = params.mopubLoadId,
                    bidLifeTimeMillis = params.bidLifeTimeMillis,
                    priceList = priceMapper.get().toPriceList(params.priceMappingString),
                    timeOutMs = getTimeoutMillis()
                ),
                wrongSlotsAction
            )
        },
        factory { provider ->
            val params = appFeaturesHelper.prebidBannerHeaderBiddingParams
            // Prebid has no test mode flag; when disabled it is left out like the others.
            if (!params.isEnabled) return@factory null
            // Of the config ids, the custom server one is chosen only while the proxy reports the
            // custom Prebid server as enabled.
            provider.prebidBannerHeaderBiddingAdapterV3(
                PrebidHBData(
                    accountId = params.accountId,
                    // The custom Prebid server has its own config ids.
                    configId = if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) params.fcConfigId else params.configId,
                    mopubLoadId = params.mopubLoadId,
                    bidLifeTimeMillis = params.bidLifeTimeMillis,
                    maxKeyLength = params.maxKeyLength.toInt()
                )
            )
        },
        factory { provider ->
            val params = appFeaturesHelper.smaatoBannerHeaderBiddingParams
            // Smaato's data is positional: publisher id, adspace id, then bid lifetime.
            if (!params.isEnabled) return@factory null
            provider.smaatoBannerHeaderBiddingAdapterV3(
                SmaatoHBData(params.publisherId, params.adspaceId, params.bidLifeTimeMillis)
            )
        },
        factory { provider ->
            val params = appFeaturesHelper.verizonHeaderBiddingParams
            if (!params.isEnabled) return@factory null
            // Verizon gets only the context, placement and bid lifetime, with no test mode.
            provider.verizonBannerHeaderBiddingAdapterV3(
                VerizonHBData(context, params.placementAd, params.bidLifeTimeMillis)
            )
        },
        factory { provider ->
            val params = appFeaturesHelper.appodealBannerHeaderBiddingParams
            if (!params.isEnabled) return@factory null
            // Appodeal's test flag comes from its own network entry, so it can differ from
            // Amazon's.
            provider.appodealBannerHeaderBiddingAdapterV3(
                AppodealHBData(
                    context,
                    params.sellerId,
                    isInTestMode(TestModeBannerAdNetwork.APPODEAL_BIDDING_BANNER),
                    params.bidLifeTimeMillis
                )
            )
        },
    )

    /**
     * Wraps each lambda in an object expression. Such objects compare by identity, so setOf keeps
     * all five factories.
     */
    private fun factory(
        create: (ProjectHeaderBiddingAdapters) -> BannerHeaderBiddingAdapter<Bid>?
    ): BannerHeaderBiddingAdapterFactory<Bid> = object : BannerHeaderBiddingAdapterFactory<Bid> {
        override fun create(provider: ProjectHeaderBiddingAdapters) = create(provider)
    }
}
