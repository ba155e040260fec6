package ads.bidding

import com.miteza.waterfall.WaterfallEntry
import mediation.BidProvider

/**
 * A [BidProvider] that never returns a bid.
 */
class NoBidBidder : BidProvider {
    override fun getBid(
        winnerBiddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
    ): WaterfallEntry? {
        // Both arguments are ignored, so the result never depends on the winner.
        return null
    }
}
