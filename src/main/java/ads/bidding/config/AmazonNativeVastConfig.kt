/*
 * Bidding config with the same fields as the MREC variant, plus player width and height and a VAST
 * URL with its parameters.
 */
package ads.bidding.config

import nativeads.NativeAdSourceType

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
    val nativeAdSourceType: NativeAdSourceType,
) : BiddingConfig()
