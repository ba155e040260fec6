package app.ads.bidding

/**
 * The format a bid is for.
 */
enum class AdFormat2 {
    BANNER,
    NATIVE,
    NATIVE_MREC,
    NATIVE_VAST,
}
