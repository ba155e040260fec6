package co.`milavia`.bricks.ads.headerbidding.cache

/**
 * Keeps the bid responses of one network until the ad they were made for wins or loses, and then
 * tells the network.
 */
interface BidResponseManager<T> {
    fun addResponse(adInfo: AdInfo, response: T)
    fun responseWin(adInfo: AdInfo): T?
    fun responseLoss(adInfo: AdInfo)
}
