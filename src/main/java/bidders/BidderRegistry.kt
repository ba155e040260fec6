package bidders

import controller.HeaderBiddingController
import features.FeaturesManager

/**
 * The bidders of one header bidding placement and how long their bids are awaited; the controller
 * runs the auctions and the features manager holds the settings the bidders were built from.
 */
abstract class BidderRegistry<T>(
    protected val headerBiddingController: HeaderBiddingController,
    protected val featuresManager: FeaturesManager,
) {
    abstract fun getBidders(): Set<Bidder<T>>

    abstract fun getBidsRequestTimeoutMillis(): Long
}
