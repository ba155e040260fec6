/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.openrtb.response

/** The winning bid of an auction. */
class BidResponse(
    @JvmField val type: String,
    @JvmField val auction_id: String,
    @JvmField val bid_raw: Double,
    @JvmField val crid: String?,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val is_interstitial: Int,
    @JvmField val network: String,
)
