package co.`milavia`.bricks.ads.headerbidding.cache

/**
 * The bid response managers of the networks whose bids must be told the auction outcome.
 */
interface IBidResponseManagersProvider {
    val bidResponseManagers: List<BidResponseManager<*>>
        get() = listOf(FacebookBidResponseManager)
}
