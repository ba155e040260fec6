/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads

/** Told once a bid request ended: a bid, or the error. */
interface BidRequestListener {
    fun onComplete(bid: Bid?, errorInfo: ErrorInfo?)
}
