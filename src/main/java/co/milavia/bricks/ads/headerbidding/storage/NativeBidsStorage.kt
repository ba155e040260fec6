package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType

/**
 * Keeps the native header bids (native, MREC and VAST) of one placement.
 */
class NativeBidsStorage(bidsComparator: BidsComparator) : BidsStorage(bidsComparator, AdType.NATIVE) {

    /**
     * A bid thrown away unused tells its network that it lost.
     */
    override fun preRemoveAction(bid: Bid) {
        bid.onRemove()
    }
}
