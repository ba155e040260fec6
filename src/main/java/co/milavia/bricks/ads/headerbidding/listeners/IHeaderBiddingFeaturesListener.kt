package co.`milavia`.bricks.ads.headerbidding.listeners

/**
 * Follows the app settings that drive a header bidding controller while attached.
 */
interface IHeaderBiddingFeaturesListener {
    fun attach()

    fun detach()
}
