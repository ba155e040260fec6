/*
 * Builds per-placement VAST header-bidding configs for Amazon and Prebid from feature and
 * experiment settings. Each public mapper switches on the native ad source type. The two gallery
 * types share one set of feature params. The comments type reads its own params and is also gated
 * by the comments experiment. Private helpers resolve the ad unit IDs and Prebid config IDs,
 * reading global values from GarlaVelParamsProxy on each call.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import javax.inject.Inject

import mobi.garlavel.ads.headerbidding.engine_v3.configs.AmazonNativeVastConfig
import mobi.garlavel.ads.headerbidding.engine_v3.configs.PrebidNativeVastConfig
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Holds no state of its own, so every mapper call reads the feature and experiment helpers afresh,
 * and two calls can return different configs if those values change in between.
 */
class VastConfigMapper @Inject constructor(
    private val features: GarlaVelAppFeaturesHelper,
    private val experiments: GarlaVelAppExperimentsHelper
) {

    /**
     * Picks the MoPub load ID: both gallery types take it from the passed bidding experiment
     * helper, the comments type takes the global comments VAST ad unit ID, and any other type gets
     * null; the public mappers only call this with gallery or comments types.
     */
    private fun resolveAdUnitId(
        type: NativeAdSourceType,
        helper: BiddingExperimentHelper
    ): String? {
        return if (type == NativeAdGallerySourceType || type == NativeAdNewGallerySourceType) {
            helper.biddingExperimentNativeMopubId
        } else if (type == NativeAdCommentsSourceType) {
            GarlaVelParamsProxy.vastCommentsAdUnitId
        } else {
            null
        }
    }

    /**
     * Chooses between the two config IDs of the matching Prebid params: fcConfigId when the custom
     * Prebid server flag is on, otherwise configId; for example, a comments placement with the
     * flag off yields prebidNativeVastCommentsVastHeaderBiddingParams.configId.
     */
    private fun resolveConfigId(type: NativeAdSourceType): String {
        val isProd = GarlaVelParamsProxy.isCustomPrebidServerEnabled
        // This when expression has no else branch, so it must cover every NativeAdSourceType; a
        // new source type needs a branch here and in both mappers.
        return when (type) {
            NativeAdGallerySourceType, NativeAdNewGallerySourceType -> {
                if (isProd) {
                    features.prebidVastHeaderBiddingParams.fcConfigId
                } else {
                    features.prebidVastHeaderBiddingParams.configId
                }
            }

            NativeAdCommentsSourceType -> {
                if (isProd) {
                    features.prebidNativeVastCommentsVastHeaderBiddingParams.fcConfigId
                } else {
                    features.prebidNativeVastCommentsVastHeaderBiddingParams.configId
                }
            }
        }
    }

    /**
     * Copies the Amazon VAST params for the placement into a config, adds the MoPub load ID from
     * resolveAdUnitId, and tags the config with its source type.
     */
    fun mapAmazonVastConfig(
        nativeAdSourceType: NativeAdSourceType,
        biddingExperimentHelper: BiddingExperimentHelper
    ): AmazonNativeVastConfig {
        return when (nativeAdSourceType) {
            NativeAdGallerySourceType, NativeAdNewGallerySourceType -> {
                features.amazonVastHeaderBiddingParams.run {
                    AmazonNativeVastConfig(
                        isEnabled = this.isEnabled,
                        appId = this.appId,
                        priceMappingString = this.priceMappingString,
                        slotId = this.slotId,
                        bidLifeTimeMillis = this.bidLifeTimeMillis,
                        playerWidth = this.playerWidth,
                        playerHeight = this.playerHeight,
                        vastUrl = this.vastUrl,
                        vastUrlParams = this.vastUrlParams,
                        mopubLoadId = resolveAdUnitId(nativeAdSourceType, biddingExperimentHelper),
                        nativeAdSourceType = nativeAdSourceType
                    )
                }
            }

            // For comments, the config is enabled only when both the comments params and the
            // native VAST in comments experiment are enabled; gallery placements ignore that
            // experiment.
            NativeAdCommentsSourceType -> {
                features.amazonNativeCommentsVastHeaderBiddingParams.run {
                    AmazonNativeVastConfig(
                        isEnabled = this.isEnabled && experiments.nativeVastAdsInCommentsParams.isEnabled,
                        appId = this.appId,
                        priceMappingString = this.priceMappingString,
                        slotId = this.slotId,
                        bidLifeTimeMillis = this.bidLifeTimeMillis,
                        playerWidth = this.playerWidth,
                        playerHeight = this.playerHeight,
                        vastUrl = this.vastUrl,
                        vastUrlParams = this.vastUrlParams,
                        mopubLoadId = resolveAdUnitId(nativeAdSourceType, biddingExperimentHelper),
                        nativeAdSourceType = nativeAdSourceType
                    )
                }
            }
        }
    }

    /**
     * Same shape as the Amazon mapper, but the config ID comes from resolveConfigId rather than
     * straight from the params, so the custom Prebid server flag decides which ID is used.
     */
    fun mapPrebidVastConfig(nativeAdSourceType: NativeAdSourceType): PrebidNativeVastConfig {
        return when (nativeAdSourceType) {
            NativeAdGallerySourceType, NativeAdNewGallerySourceType -> {
                features.prebidVastHeaderBiddingParams.run {
                    PrebidNativeVastConfig(
                        isEnabled = this.isEnabled,
                        configId = resolveConfigId(nativeAdSourceType),
                        accountId = this.accountId,
                        maxKeyLength = this.maxKeyLength,
                        playerWidth = this.playerWidth,
                        playerHeight = this.playerHeight,
                        bidLifeTimeMillis = this.bidLifeTimeMillis,
                        vastUrl = this.vastUrl,
                        vastUrlParams = this.vastUrlParams,
                        isVastWinNotificationEnabled = this.isVastWinNotificationEnabled,
                        nativeAdSourceType = nativeAdSourceType
                    )
                }
            }

            // Comments placements get the same experiment gating as in the Amazon mapper, and win
            // notifications are always off for them whatever the params say.
            NativeAdCommentsSourceType -> {
                features.prebidNativeVastCommentsVastHeaderBiddingParams.run {
                    PrebidNativeVastConfig(
                        isEnabled = this.isEnabled && experiments.nativeVastAdsInCommentsParams.isEnabled,
                        configId = resolveConfigId(nativeAdSourceType),
                        accountId = this.accountId,
                        maxKeyLength = this.maxKeyLength,
                        playerWidth = this.playerWidth,
                        playerHeight = this.playerHeight,
                        bidLifeTimeMillis = this.bidLifeTimeMillis,
                        vastUrl = this.vastUrl,
                        vastUrlParams = this.vastUrlParams,
                        isVastWinNotificationEnabled = false,
                        nativeAdSourceType = nativeAdSourceType
                    )
                }
            }
        }
    }

}
