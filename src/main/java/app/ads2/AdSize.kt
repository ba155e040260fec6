package app.ads2

/**
 * Size of a banner slot, in dp.
 */
enum class AdSize(val width: Int, val height: Int) {
    AD_320x50(320, 50),
}
