/*
 * Bidding config holding publisher and API keys, metaAppId, a scale rate, a net partners string
 * and a bid lifetime.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

data class NimbusBiddingConfig(
    val isEnabled: Boolean,
    val publisherKey: String,
    val apiKey: String,
    val metaAppId: String,
    val scaleRate: Double,
    val bidLifeTimeMillis: Long,
    val netPartners: String,
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
