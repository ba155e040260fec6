/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.response.BidResponse

/** The answer to a request: the winning bid. */
class NimbusResponse(@JvmField val bid: BidResponse) {
    interface Listener {
        fun onAdResponse(nimbusResponse: NimbusResponse)
    }
}
