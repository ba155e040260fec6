package rtb

/**
 * The banner sizes bids are requested for, in dp.
 */
enum class BannerSize(val width: Int, val height: Int) {
    BANNER_320x50(320, 50),
}
