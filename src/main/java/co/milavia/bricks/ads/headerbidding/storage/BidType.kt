package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType

/**
 * Kind of ad a header bid was made for. Each kind belongs to one ad type, so a storage of that
 * ad type accepts it.
 */
enum class BidType(val adType: AdType) {
    BANNER(AdType.BANNER),
    NATIVE(AdType.NATIVE),
    NATIVE_MREC(AdType.NATIVE),
    NATIVE_VAST(AdType.NATIVE)
}
