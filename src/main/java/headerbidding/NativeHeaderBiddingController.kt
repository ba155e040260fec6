package headerbidding

/**
 * Told what became of the bids of a native placement: a bid-won ad loaded, a bid is handed back
 * (its ad failed or was used up), or an ad came from the plain waterfall. The persistent id of the
 * bid may be null when the ad did not carry one.
 */
interface NativeHeaderBiddingController {
    fun onBidLoaded(persistentId: Long?)

    fun releaseBid(persistentId: Long?)

    fun onNonBiddingAdLoaded()
}
