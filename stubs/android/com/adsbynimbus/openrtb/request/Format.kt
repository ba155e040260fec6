/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.openrtb.request

/** An ad size, width by height in dp. */
class Format(@JvmField val w: Int, @JvmField val h: Int) {
    companion object {
        @JvmField val LETTERBOX = Format(300, 250)
        @JvmField val BANNER_300_50 = Format(300, 50)
        @JvmField val BANNER_320_50 = Format(320, 50)
        @JvmField val LEADERBOARD = Format(728, 90)
    }
}
