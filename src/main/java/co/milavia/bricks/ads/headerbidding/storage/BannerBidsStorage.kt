package co.`milavia`.bricks.ads.headerbidding.storage

import co.`milavia`.bricks.ads.AdType
import javax.inject.Inject

/**
 * Keeps the banner header bids.
 */
class BannerBidsStorage @Inject constructor(bidsComparator: BidsComparator) :
    BidsStorage(bidsComparator, AdType.BANNER) {

    /**
     * A bid thrown away unused tells its network that it lost.
     */
    override fun preRemoveAction(bid: Bid) {
        bid.onRemove()
    }
}
