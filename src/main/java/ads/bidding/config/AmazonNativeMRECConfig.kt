/*
 * Immutable bidding config with an enable flag, app and slot ids, a price mapping string and a bid
 * lifetime.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

data class AmazonNativeMRECConfig(
    val isEnabled: Boolean,
    val appId: String,
    val priceMappingString: String,
    val slotId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
