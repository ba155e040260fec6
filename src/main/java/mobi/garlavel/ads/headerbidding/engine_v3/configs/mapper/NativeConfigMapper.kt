/*
 * Turns a native ad source type into a bidding config for one network at a time: Amazon, Appodeal
 * MREC, Appodeal native, Prebid, Smaato or Verizon, with values read from the injected features
 * helper. Each mapper branches on the three source types. Gallery and new gallery read the gallery
 * params, and comments reads its own comments params, except in the two Appodeal mappers, which
 * read gallery params for every type. Depending on network and type, the enabled flag is copied,
 * ANDed with the Appodeal experiment, or forced to false. Prebid's config id alone is picked
 * through a helper that also checks a global server switch.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AmazonNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AppodealNativeConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.AppodealNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.PrebidNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.SmaatoNativeMRECConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.VerizonNativeMRECConfig
import mobi.garlavel.app.features.params.AmazonNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.AppodealNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.PrebidNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.SmaatoNativeMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.VerizonNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.AmazonNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.PrebidNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.SmaatoNativeCommentsMRECHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.VerizonNativeCommentsHeaderBiddingParams
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import javax.inject.Inject

/**
 * Holds no state of its own. Every map call reads the features and experiments helpers again, so a
 * changed param or experiment shows up in the next config built. Each when is an expression
 * without an else branch, so a new source type needs a branch in every mapper.
 */
class NativeConfigMapper @Inject constructor(
    private val features: GarlaVelAppFeaturesHelper,
    private val experiments: GarlaVelAppExperimentsHelper,
) {

    /**
     * Reads the global custom-server flag at each call and returns fcConfigId when it is on and
     * configId when it is off. It uses the same params object the Prebid mapper picks for that
     * type. For example, with the flag on and a comments type, it returns the comments params'
     * fcConfigId. With the flag off and a new-gallery type, it returns the gallery params'
     * configId.
     */
    private fun resolvePrebidConfigId(type: NativeAdSourceType): String =
        if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) {
            when (type) {
                is NativeAdGallerySourceType,
                is NativeAdNewGallerySourceType -> features.prebidNativeMRECHeaderBiddingParams.fcConfigId
                is NativeAdCommentsSourceType -> features.prebidNativeCommentsMRECHeaderBiddingParams.fcConfigId
            }
        } else {
            when (type) {
                is NativeAdGallerySourceType,
                is NativeAdNewGallerySourceType -> features.prebidNativeMRECHeaderBiddingParams.configId
                is NativeAdCommentsSourceType -> features.prebidNativeCommentsMRECHeaderBiddingParams.configId
            }
        }

    /**
     * Unlike most mappers here, the new-gallery type is not forced off. It shares the gallery
     * params, including their isEnabled, so gallery and new gallery are enabled or disabled
     * together for Amazon.
     */
    fun mapAmazonMRECConfig(nativeAdSourceType: NativeAdSourceType): AmazonNativeMRECConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType, is NativeAdNewGallerySourceType -> {
                features.amazonNativeMRECHeaderBiddingParams
                    .run {
                        AmazonNativeMRECConfig(
                            isEnabled,
                            mopubLoadId,
                            appId,
                            priceMappingString,
                            slotId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdCommentsSourceType -> {
                // Comments has its own Amazon params, so its ids, price mapping and enable flag
                // are set apart from the gallery ones.
                features.amazonNativeCommentsMRECHeaderBiddingParams
                    .run {
                        AmazonNativeMRECConfig(
                            isEnabled,
                            mopubLoadId,
                            appId,
                            priceMappingString,
                            slotId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }

    /**
     * Only the gallery type can yield an enabled Appodeal MREC config, and both the param flag and
     * the experiment must be true. For example, isEnabled true with isAppodealEnabled false yields
     * a disabled config. The other two types always get false.
     */
    fun mapAppodealMRECConfig(nativeAdSourceType: NativeAdSourceType): AppodealNativeMRECConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.appodealNativeMRECHeaderBiddingParams
                    .run {
                        AppodealNativeMRECConfig(
                            isEnabled && experiments.appodealAdsExperiment.isAppodealEnabled,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdCommentsSourceType -> {
                // Comments reuses the gallery Appodeal MREC params for sellerId and lifetime,
                // since no comments-specific Appodeal params are read here. The enabled flag is
                // hard-coded false, so the params' isEnabled is ignored.
                features.appodealNativeMRECHeaderBiddingParams
                    .run {
                        AppodealNativeMRECConfig(
                            false,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }

            }
            is NativeAdNewGallerySourceType -> {
                // New gallery is handled like comments: it takes the gallery seller id and
                // lifetime, but the config is always disabled.
                features.appodealNativeMRECHeaderBiddingParams
                    .run {
                        AppodealNativeMRECConfig(
                            false,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }


    /**
     * Follows the same rules as the Appodeal MREC mapper but reads the Appodeal native params.
     * Only gallery can be enabled, and only when the param flag and the experiment are both true.
     * Comments and new gallery get false with the gallery seller id.
     */
    fun mapAppodealNativeConfig(nativeAdSourceType: NativeAdSourceType): AppodealNativeConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.appodealNativeHeaderBiddingParams
                    .run {
                        AppodealNativeConfig(
                            isEnabled && experiments.appodealAdsExperiment.isAppodealEnabled,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }

            }
            is NativeAdCommentsSourceType -> {
                features.appodealNativeHeaderBiddingParams
                    .run {
                        AppodealNativeConfig(
                            false,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdNewGallerySourceType -> {
                features.appodealNativeHeaderBiddingParams
                    .run {
                        AppodealNativeConfig(
                            false,
                            sellerId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }

    /**
     * Every Prebid branch keeps the params' own isEnabled. The config id is not read straight from
     * the params. It comes from resolvePrebidConfigId, so the custom-server flag decides between
     * configId and fcConfigId.
     */
    fun mapPrebidMRECConfig(nativeAdSourceType: NativeAdSourceType): PrebidNativeMRECConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.prebidNativeMRECHeaderBiddingParams
                    .run {
                        PrebidNativeMRECConfig(
                            isEnabled,
                            mopubLoadId,
                            resolvePrebidConfigId(nativeAdSourceType),
                            accountId,
                            maxKeyLength,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdCommentsSourceType -> {
                // Comments reads its own Prebid params here, and the resolver reads the comments
                // params too, so the id matches this block's account and key length.
                features.prebidNativeCommentsMRECHeaderBiddingParams
                    .run {
                        PrebidNativeMRECConfig(
                            isEnabled,
                            mopubLoadId,
                            resolvePrebidConfigId(nativeAdSourceType),
                            accountId,
                            maxKeyLength,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdNewGallerySourceType -> {
                // New gallery shares the gallery Prebid params, including the enable flag, so it
                // bids on Prebid whenever gallery does.
                features.prebidNativeMRECHeaderBiddingParams
                    .run {
                        PrebidNativeMRECConfig(
                            isEnabled,
                            mopubLoadId,
                            resolvePrebidConfigId(nativeAdSourceType),
                            accountId,
                            maxKeyLength,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }

    /**
     * Gallery and comments each carry their own isEnabled, with comments reading separate Smaato
     * params. New gallery reuses the gallery publisher and adspace ids but is always disabled.
     */
    fun mapSmaatoMRECConfig(nativeAdSourceType: NativeAdSourceType): SmaatoNativeMRECConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.smaatoNativeMRECHeaderBiddingParams
                    .run {
                        SmaatoNativeMRECConfig(
                            isEnabled,
                            publisherId,
                            adspaceId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
            is NativeAdCommentsSourceType -> {
                features.smaatoNativeCommentsMRECHeaderBiddingParams.run {
                    SmaatoNativeMRECConfig(
                        isEnabled,
                        publisherId,
                        adspaceId,
                        bidLifeTimeMillis,
                        nativeAdSourceType
                    )
                }
            }
            is NativeAdNewGallerySourceType -> {
                // The gallery ids are copied only so the config is complete. The forced false flag
                // means new gallery gets a disabled Smaato config.
                features.smaatoNativeMRECHeaderBiddingParams
                    .run {
                        SmaatoNativeMRECConfig(
                            false,
                            publisherId,
                            adspaceId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }

    /**
     * The MREC configs here are built from the Verizon native params, not from MREC-named params.
     * Gallery and comments keep their own isEnabled, and new gallery is always disabled.
     */
    fun mapVerizonMRECConfig(nativeAdSourceType: NativeAdSourceType): VerizonNativeMRECConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.verizonNativeHeaderBiddingParams.run {
                    VerizonNativeMRECConfig(
                        isEnabled,
                        siteId,
                        placementId,
                        bidLifeTimeMillis,
                        nativeAdSourceType
                    )
                }
            }
            is NativeAdCommentsSourceType -> {
                features.verizonNativeCommentsHeaderBiddingParams.run {
                    VerizonNativeMRECConfig(
                        isEnabled,
                        siteId,
                        placementId,
                        bidLifeTimeMillis,
                        nativeAdSourceType
                    )
                }
            }
            is NativeAdNewGallerySourceType -> {
                // Takes the gallery site and placement ids with the enable flag hard-coded false,
                // the same pattern used for Smaato and Appodeal.
                features.verizonNativeHeaderBiddingParams
                    .run {
                        VerizonNativeMRECConfig(
                            false,
                            siteId,
                            placementId,
                            bidLifeTimeMillis,
                            nativeAdSourceType
                        )
                    }
            }
        }
}
