package rtb

/**
 * Told about the outcome of one banner bid request.
 */
interface BannerBidListener {
    fun onBidLoaded(bannerBid: BannerBid)

    fun onError(errorMessage: String)
}
