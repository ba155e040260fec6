/*
 * Builds the Facebook bidding config for a native ad source type from the feature params held by
 * the injected helper. Gallery and new gallery both read the gallery params, comments reads its
 * own comments params, and the source type itself is passed into the config unchanged.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType
import mobi.garlavel.ads.headerbidding.engine_v3.configs.FacebookBiddingConfig
import mobi.garlavel.app.features.params.FacebookNativeHeaderBiddingParams
import mobi.garlavel.app.features.params.ads.bidding.native_.comments.FacebookNativeCommentsHeaderBiddingParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import javax.inject.Inject

class FacebookConfigMapper @Inject constructor(private val features: GarlaVelAppFeaturesHelper) {

    /**
     * Inside each run block the bare fields resolve on the chosen params object. The new-gallery
     * branch copies the gallery ids but forces the enabled flag to false, so new gallery gets a
     * disabled Facebook config whatever the gallery isEnabled says.
     */
    fun mapFacebookConfig(
        nativeAdSourceType: NativeAdSourceType
    ): FacebookBiddingConfig =
        when (nativeAdSourceType) {
            is NativeAdGallerySourceType -> {
                features.facebookNativeHeaderBiddingParams
                    .run {
                        FacebookBiddingConfig(
                            isEnabled, appId, placementId, bidLifeTimeMillis, nativeAdSourceType
                        )
                    }
            }
            is NativeAdNewGallerySourceType -> {
                features.facebookNativeHeaderBiddingParams
                    .run {
                        FacebookBiddingConfig(
                            false, appId, placementId, bidLifeTimeMillis, nativeAdSourceType
                        )
                    }
            }
            is NativeAdCommentsSourceType -> {
                features.facebookNativeCommentsHeaderBiddingParams
                    .run {
                        FacebookBiddingConfig(
                            isEnabled, appId, placementId, bidLifeTimeMillis, nativeAdSourceType
                        )
                    }
            }
        }

}
