/*
 * Holds one immutable set of bidding settings, all non-null, as a value typed as
 * NativeHeaderBiddingFactoriesConfigs.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

data class AmazonNativeMRECConfig(
    val isEnabled: Boolean,
    val mopubLoadId: String,
    val appId: String,
    val priceMappingString: String,
    val slotId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingFactoriesConfigs()
