package sizes

/**
 * Ad sizes in dp that bids are matched against.
 */
enum class AdSize(val width: Int, val height: Int) {
    MREC(300, 250),
}
