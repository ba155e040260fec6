/*
 * Same fields as PrebidNativeConfig, but a separate BiddingConfig subtype, so code can tell the
 * two apart by type.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

data class PrebidNativeMRECConfig(
    val isEnabled: Boolean,
    val configId: String,
    val maxKeyLength: Long,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
