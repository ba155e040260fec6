/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.BidRequest
import com.adsbynimbus.openrtb.request.Format

/** One ad request for a position. */
class NimbusRequest(
    @JvmField val position: String,
    @JvmField val request: BidRequest,
) {
    companion object {
        fun forBannerAd(position: String, format: Format): NimbusRequest =
            NimbusRequest(position, BidRequest(arrayOf(BidRequest.Impression(BidRequest.Banner(arrayOf(format))))))

        fun forInterstitialAd(position: String): NimbusRequest =
            NimbusRequest(position, BidRequest(arrayOf(BidRequest.Impression(BidRequest.Banner(arrayOf(Format.LETTERBOX))))))

        /** Drops an impression's banner when it is left without sizes. */
        fun NimbusRequest.applyFormats() {
            request.imp.forEach { impression ->
                if (impression.banner?.format?.isEmpty() == true) {
                    impression.banner = null
                }
            }
        }
    }
}
