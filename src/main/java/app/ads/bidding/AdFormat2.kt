package app.ads.bidding

import co.`milavia`.bricks.ads.AdType

/**
 * The format a bid is for.
 */
enum class AdFormat2(val adType: AdType) {
    BANNER(AdType.BANNER),
    NATIVE(AdType.NATIVE),
    NATIVE_MREC(AdType.NATIVE),
    NATIVE_VAST(AdType.NATIVE),
}
