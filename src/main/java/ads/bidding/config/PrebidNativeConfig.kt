/*
 * Bidding config holding an enable flag, a config id, a maximum key length and a bid lifetime.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

data class PrebidNativeConfig(
    val isEnabled: Boolean,
    val configId: String,
    val maxKeyLength: Long,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
