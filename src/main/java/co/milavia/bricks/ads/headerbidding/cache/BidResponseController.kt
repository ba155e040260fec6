package co.`milavia`.bricks.ads.headerbidding.cache

/**
 * Tells every network's bid response manager whether the ad its kept bid was made for won or
 * lost.
 */
class BidResponseController(
    private val bidResponseManagersProvider: IBidResponseManagersProvider
) {

    fun onAdWin(adInfo: AdInfo) {
        bidResponseManagersProvider.bidResponseManagers.forEach { it.responseWin(adInfo) }
    }

    fun onAdLoss(adInfo: AdInfo) {
        bidResponseManagersProvider.bidResponseManagers.forEach { it.responseLoss(adInfo) }
    }
}
