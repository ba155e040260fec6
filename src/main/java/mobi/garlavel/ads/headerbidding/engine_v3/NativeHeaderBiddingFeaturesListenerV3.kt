/*
 * Builds the header bidding adapter factories for one native ad source. When asked to create, each
 * factory first reads its bidder's config for this source and returns null if that config is
 * disabled. Otherwise it packs the config values into the data object its provider method takes,
 * along with the shared context and, where the network has one, its test-mode flag. The Amazon
 * factories also add the price list and the request timeout. Configs are read inside create, not
 * when the set is built, so an adapter sees the settings current at the time it is made.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import android.content.Context

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AppodealHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.FacebookHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.VerizonHBData
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.storage.Bid

import com.mopub.nativeads.garlavel.NativeAdSourceType

import javax.inject.Inject

import mobi.garlavel.ads.headerbidding.common.NativeHeaderBiddingAdapterFactory
import mobi.garlavel.ads.headerbidding.common.NativeHeaderBiddingFeaturesListenerBase
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AmazonNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AmazonNativeVastConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AppodealNativeConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AppodealNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.FacebookBiddingConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.NativeHeaderBiddingFactoriesConfigs
import mobi.garlavel.ads.headerbidding.engine_v3.configs.PrebidNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.PrebidNativeVastConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.SmaatoNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.VerizonNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.debugpanel.ads.TestModeMopubManager
import mobi.garlavel.debugpanel.ads.TestModeNativeAdNetwork
import mobi.garlavel.config.ProjectHeaderBiddingAdapters

/**
 * Keeps a native header bidding controller of one ad source (gallery, new gallery or comments) in
 * step with the app settings: on every settings update each bidder's config is mapped for that
 * source again, and an adapter is built for every bidder whose config is enabled.
 */
class NativeHeaderBiddingFeaturesListenerV3 @Inject constructor(
    private val context: Context,
    @Features settingsManagerFacade: AppSettingsManagerFacade,
    private val testModeMopubManager: TestModeMopubManager,
    private val adSourceType: NativeAdSourceType,
    private val logsFacade: LogsFacade,
    private val priceMapper: PriceMapper,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val nativeConfigMapper: NativeConfigMapper,
    private val vastConfigMapper: VastConfigMapper,
    private val facebookConfigMapper: FacebookConfigMapper,
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val biddingExperimentHelper: BiddingExperimentHelper,
) : NativeHeaderBiddingFeaturesListenerBase<Bid>(settingsManagerFacade) {

    /**
     * Reads the config of type T for this controller's ad source. T is inferred at each call site,
     * for example config<SmaatoNativeMRECConfig>(), and handed to getSettingsFor. This function
     * keeps no copy, so each call maps the settings again.
     */
    private inline fun <reified T : NativeHeaderBiddingFactoriesConfigs> config(): T =
        NativeHeaderBiddingFactoriesConfigs.getSettingsFor(
            adSourceType,
            biddingExperimentHelper,
            nativeConfigMapper,
            vastConfigMapper,
            facebookConfigMapper
        )

    /**
     * True only when the debug test ad mode is available, native test mode is on and this network
     * is switched to test mode. The checks stop at the first false, so the later ones are not
     * queried.
     */
    private fun isInTestMode(network: TestModeNativeAdNetwork): Boolean =
        testModeMopubManager.isTestAdModeAvailable &&
                testModeMopubManager.isNativeTestModeEnabled &&
                testModeMopubManager.isNativeAdNetworkInTestMode(network)

    /**
     * One handler shared by both Amazon adapters: any slots string they report is forwarded to the
     * logs facade as a wrong slots event.
     */
    private val wrongSlotsAction: (String) -> Unit = { slots -> logsFacade.amazonWrongSlotsEvent(slots) }

    /**
     * Read from the experiment helper on each call. The Amazon factories pass the same value as
     * timeOutMs, so their timeout matches this one.
     */
    override fun getTimeoutMillis(): Long = biddingExperimentHelper.bidsRequestTimeoutMillis

    /**
     * A new set of nine factories is built on each call. Each factory is a separate anonymous
     * object with identity equality, so the set keeps all nine. The blocks run only when create is
     * called.
     */
    override fun getAdapterFactories(): Set<NativeHeaderBiddingAdapterFactory<Bid>> = setOf(
        factory { provider ->
            val config = config<AmazonNativeMRECConfig>()
            // A disabled bidder makes create return null instead of an adapter; every other
            // factory below starts with the same check.
            if (!config.isEnabled) return@factory null
            // The price mapping string is turned into a price list on every create. mopubLoadId
            // goes through as is here, while the VAST factory below replaces a null one with an
            // empty string.
            provider.amazonNativeMRECBiddingAdapterV3(
                AmazonHBData(
                    appId = config.appId,
                    slotId = config.slotId,
                    testAdModeAvailable = isInTestMode(TestModeNativeAdNetwork.AMAZON_MREC_BIDDING_NATIVE),
                    context = context,
                    mopubLoadId = config.mopubLoadId,
                    bidLifeTimeMillis = config.bidLifeTimeMillis,
                    priceList = priceMapper.toPriceList(config.priceMappingString),
                    timeOutMs = getTimeoutMillis()
                ),
                wrongSlotsAction,
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<AmazonNativeVastConfig>()
            if (!config.isEnabled) return@factory null
            // The test-mode flag is looked up for the Amazon VAST network, not the MREC one. The
            // player size is converted to Int for AmazonVastHBSettings, and the VAST url and its
            // params travel with it.
            provider.amazonVastBiddingAdapterV3(
                AmazonHBData(
                    appId = config.appId,
                    slotId = config.slotId,
                    testAdModeAvailable = isInTestMode(TestModeNativeAdNetwork.AMAZON_VAST_BIDDING_NATIVE),
                    context = context,
                    mopubLoadId = config.mopubLoadId.orEmpty(),
                    bidLifeTimeMillis = config.bidLifeTimeMillis,
                    priceList = priceMapper.toPriceList(config.priceMappingString),
                    timeOutMs = getTimeoutMillis()
                ),
                AmazonVastHBSettings(
                    config.playerWidth.toInt(),
                    config.playerHeight.toInt(),
                    config.vastUrl,
                    config.vastUrlParams
                ),
                wrongSlotsAction,
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<PrebidNativeMRECConfig>()
            if (!config.isEnabled) return@factory null
            // Prebid MREC gets neither context nor timeout; maxKeyLength is converted to Int for
            // PrebidHBData.
            provider.prebidNativeMRECHeaderBiddingAdapterV3(
                PrebidHBData(
                    accountId = config.accountId,
                    configId = config.configId,
                    mopubLoadId = config.mopubLoadId,
                    bidLifeTimeMillis = config.bidLifeTimeMillis,
                    maxKeyLength = config.maxKeyLength.toInt()
                ),
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<PrebidNativeVastConfig>()
            if (!config.isEnabled) return@factory null
            // Prebid VAST takes context as a separate argument and no mopubLoadId.
            // isVastUrlEnabled is fed from the config's win notification switch.
            provider.prebidVastHeaderBiddingAdapterV3(
                context,
                PrebidHBData(
                    accountId = config.accountId,
                    configId = config.configId,
                    bidLifeTimeMillis = config.bidLifeTimeMillis,
                    maxKeyLength = config.maxKeyLength.toInt(),
                    playerWidth = config.playerWidth.toInt(),
                    playerHeight = config.playerHeight.toInt(),
                    vastUrl = config.vastUrl,
                    vastUrlParams = config.vastUrlParams,
                    isVastUrlEnabled = config.isVastWinNotificationEnabled
                ),
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<SmaatoNativeMRECConfig>()
            if (!config.isEnabled) return@factory null
            // Smaato's data is built positionally: publisher id, adspace id, then bid lifetime.
            provider.smaatoNativeMRECHeaderBiddingAdapterV3(
                SmaatoHBData(config.publisherId, config.adspaceId, config.bidLifeTimeMillis),
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<VerizonNativeMRECConfig>()
            if (!config.isEnabled) return@factory null
            // Verizon's data carries the context, the placement id and the bid lifetime.
            provider.verizonMRECHeaderBiddingAdapterV3(
                VerizonHBData(context, config.placementId, config.bidLifeTimeMillis),
                config.nativeAdSourceType
            )
        },
        factory { provider ->
            val config = config<AppodealNativeMRECConfig>()
            if (!config.isEnabled) return@factory null
            // Unlike most factories, the Appodeal ones pass no native ad source type. Their data
            // holds the context, seller id, test-mode flag and bid lifetime, in that order.
            provider.appodealNativeMRECHeaderBiddingAdapterV3(
                AppodealHBData(
                    context,
                    config.sellerId,
                    isInTestMode(TestModeNativeAdNetwork.APPODEAL_MREC_BIDDING_NATIVE),
                    config.bidLifeTimeMillis
                )
            )
        },
        factory { provider ->
            val config = config<AppodealNativeConfig>()
            if (!config.isEnabled) return@factory null
            // Same shape as the Appodeal MREC factory, but the test-mode flag comes from the plain
            // Appodeal bidding native network.
            provider.appodealNativeHeaderBiddingAdapterV3(
                AppodealHBData(
                    context,
                    config.sellerId,
                    isInTestMode(TestModeNativeAdNetwork.APPODEAL_BIDDING_NATIVE),
                    config.bidLifeTimeMillis
                )
            )
        },
        factory { provider ->
            val config = config<FacebookBiddingConfig>()
            if (!config.isEnabled) return@factory null
            // Facebook's test mode comes from the Facebook bidding network switch; the app id and
            // placement id come from the Facebook bidding config.
            provider.facebookNativeHeaderBiddingAdapterV3(
                FacebookHBData(
                    context = context,
                    appId = config.appId,
                    placementId = config.placementId,
                    isTestMode = isInTestMode(TestModeNativeAdNetwork.FACEBOOK_BIDDING_NATIVE),
                    bidLifeTimeMillis = config.bidLifeTimeMillis
                ),
                config.nativeAdSourceType
            )
        },
    )

    /**
     * Wraps a block as a NativeHeaderBiddingAdapterFactory, so each bidder above is written as one
     * block that may return null.
     */
    private fun factory(
        create: (ProjectHeaderBiddingAdapters) -> NativeHeaderBiddingAdapter<Bid>?
    ): NativeHeaderBiddingAdapterFactory<Bid> = object : NativeHeaderBiddingAdapterFactory<Bid> {
        // Forwards to the block given to factory, so the block, and its config read, runs again on
        // every create.
        override fun create(provider: ProjectHeaderBiddingAdapters) = create(provider)
    }
}
