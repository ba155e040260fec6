/*
 * Bidding config holding an enable flag, app and placement ids, a bid lifetime and a native ad
 * source type.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

data class FacebookBiddingConfig(
    val isEnabled: Boolean,
    val appId: String,
    val placementId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
