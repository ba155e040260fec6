package rtb

/**
 * A request for one banner bid: the placement, the app's bundle id and the lowest accepted price.
 */
class BannerBidRequest(val placementId: Int, val bundleId: String) {
    var bidFloor: Float = 0f
        private set

    fun setBidFloor(bidFloor: Float) {
        this.bidFloor = bidFloor
    }
}
