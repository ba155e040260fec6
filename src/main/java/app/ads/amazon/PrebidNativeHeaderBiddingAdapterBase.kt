package app.ads.amazon

import ads.headerbidding.PrebidKeywordsProvider
import adsource.AdSourceLoader
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.util.PrebidUtils
import hbdata.PrebidHBData
import io.reactivex.Observable
import nativeads.NativeAdSourceType
import org.prebid.mobile.AdUnit

/**
 * The Prebid native header bidding adapters: requests the keywords of an ad unit and turns every
 * bidder found in them into one bid, made by the subclass.
 */
abstract class PrebidNativeHeaderBiddingAdapterBase(
    private val prebidHBData: PrebidHBData,
    private val prebidKeywordsProvider: PrebidKeywordsProvider,
    protected val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid> {

    override fun getSourceId(): String = nativeAdSourceType.sourceId

    override fun getPlacement(): String? = nativeAdSourceType.placement

    /**
     * An empty config id fails before any request. buyerId, when given, is sent as the user's
     * buyer id.
     */
    protected fun requestBidsWithBuyerId(
        userSex: String,
        userBirthdayTimestampMillis: Long,
        adUnit: AdUnit,
        buyerId: String? = null
    ): Observable<Bid> {
        if (prebidHBData.configId.isEmpty()) return Observable.error(PrebidException("Invalid config id"))
        return prebidKeywordsProvider
            .fetchKeywords(adUnit, userSex, userBirthdayTimestampMillis, buyerId)
            .flatMap(::getKeywordsInternal)
    }

    /**
     * Emits one bid per bidder found in the keywords, or fails when none gives a usable bid.
     */
    private fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<Bid> =
        Observable.create { emitter ->
            val bids = PrebidUtils.filterBiddersKeys(keywordsMap).values.mapNotNull { buildBid(it, keywordsMap) }
            if (bids.isEmpty()) {
                emitter.onError(PrebidException("empty keywords"))
            } else {
                bids.forEach { emitter.onNext(it) }
                emitter.onComplete()
            }
        }

    /**
     * A bidder whose keywords are incomplete or whose hb_pb is not a number gives no bid.
     */
    private fun buildBid(bidder: String, keywordsMap: Map<String, String>): Bid? {
        val filteredKeywords = PrebidUtils.mapBiddingKeywordsBySuffix(bidder, keywordsMap, prebidHBData.maxKeyLength)
        addCacheId(filteredKeywords, keywordsMap)
        if (filteredKeywords.isEmpty() || !PrebidUtils.containsAllNecessary(filteredKeywords)) return null
        val price = filteredKeywords["hb_pb"]?.toDoubleOrNull() ?: return null
        keywordsMap["hb_adomain"]?.let { filteredKeywords["hb_adomain"] = it }
        val adm = filteredKeywords["hb_adm"]
        // The markup and the notice URL stay out of the keywords, e.g. "hb_pb:1.50,hb_bidder:x".
        val fullKeywords = filteredKeywords
            .filterKeys { it != "hb_adm" && it != "hb_nurl" }
            .entries
            .joinToString(",") { it.key + ":" + it.value }
        return createAd(
            price,
            prebidHBData.lifeTimeMillis,
            fullKeywords,
            keywordsMap,
            bidder,
            bidder.equals(FACEBOOK_BIDDER, ignoreCase = true),
            adm
        )
    }

    /**
     * Adds keywords the subclass needs besides the bidder's own; true when it added any.
     */
    protected open fun addCacheId(
        filteredKeywords: MutableMap<String, String>,
        keywordsMap: Map<String, String>
    ): Boolean = false

    protected abstract fun createAd(
        price: Double,
        lifeTimeMs: Long,
        fullKeywords: String,
        keywordsMap: Map<String, String>,
        adNetworkName: String,
        isFacebookBid: Boolean,
        adm: String?
    ): Bid

    private companion object {
        /**
         * The Prebid bidder code of Meta Audience Network.
         */
        const val FACEBOOK_BIDDER = "audienceNetwork"
    }
}
