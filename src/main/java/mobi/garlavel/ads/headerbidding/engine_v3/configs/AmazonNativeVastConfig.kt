/*
 * Bundles the bidding and video player settings for one native source into an immutable
 * NativeHeaderBiddingFactoriesConfigs value.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

/**
 * Only mopubLoadId may be null; every other field is required.
 */
data class AmazonNativeVastConfig(
    val isEnabled: Boolean,
    val appId: String,
    val priceMappingString: String,
    val slotId: String,
    val bidLifeTimeMillis: Long,
    val playerWidth: Long,
    val playerHeight: Long,
    val vastUrl: String,
    val vastUrlParams: String,
    val mopubLoadId: String?,
    val nativeAdSourceType: NativeAdSourceType
):NativeHeaderBiddingFactoriesConfigs()
