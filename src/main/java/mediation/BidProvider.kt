package mediation

import com.miteza.waterfall.WaterfallEntry

/**
 * Places a bid against the entries of an in-house waterfall. Null means no bid.
 */
interface BidProvider {
    fun getBid(
        winnerBiddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
    ): WaterfallEntry?
}
