package app.ads.bidding

/**
 * Decides which bids a storage accepts: only bids with a positive, finite cost.
 */
class EventPropertyResolver {
    fun isValid(bid: Bid): Boolean = bid.cost.isFinite() && bid.cost > 0.0
}
