/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.openrtb.request

/** The request sent to the auction: its impressions. */
class BidRequest(@JvmField val imp: Array<Impression>) {
    class Impression(@JvmField var banner: Banner?)

    class Banner(@JvmField var format: Array<Format>)
}
