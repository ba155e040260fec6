/*
 * Runs a Prebid banner auction and turns its keyword response into Bids. requestBids checks the
 * config id, builds a banner ad unit sized from SlotSize.BANNER with API signals, asks the
 * keywords provider for the response map, then flatMaps that map into getKeywordsInternal. That
 * method splits the map into bidder keyword groups through PrebidUtils and hands each group to
 * buildBid, which drops groups that lack required keys or a numeric hb_pb price. The surviving
 * Bids are emitted in order and the stream completes, or it fails with PrebidException when none
 * survive.
 */
package app.ads.amazon

import adapters.HeaderBiddingAdapter
import ads.headerbidding.PrebidKeywordsProvider
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.util.PrebidUtils
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals
import app.ads2.AdNetwork
import bidding.AdPartner
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.miteza.PrebidBannerInHouseBidding
import co.`milavia`.bricks.ads.miteza.PrebidBannerInHouseSdkBidding
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import bidrequest.BidRequestBuilder
import io.reactivex.Observable
import hbdata.PrebidHBData
import encoding.KeywordEncoder
import androidx.collection.ArrayMap
import adutils.AdapterUtils
import utils.SlotSize
import org.prebid.mobile.BannerAdUnit

/**
 * Requests Prebid keywords for a banner ad unit of SlotSize.BANNER size and turns each usable
 * keyword prefix in the response into one Bid.
 */
class PrebidBannerAdapter(private val prebidHBData: PrebidHBData,
                                   private val keywordsProvider: PrebidKeywordsProvider) : HeaderBiddingAdapter<Bid> {

    /**
     * Builds its own keywords provider from the same data, while the primary constructor lets a
     * provider be passed in.
     */
    constructor(prebidHBData: PrebidHBData) : this(prebidHBData, PrebidKeywordsProvider(prebidHBData))

    override val tag: String get() = adapterTag

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // An empty config id fails at once, before any ad unit or request is built.
        if (prebidHBData.configId.isEmpty()) return Observable.error(PrebidException("Invalid config id"))
        val slotSize = SlotSize.BANNER
        return keywordsProvider.fetchKeywords(
            BannerAdUnit(prebidHBData.configId, slotSize.width, slotSize.height).withApiSignals(),
            userSex, userBirthdayTimestampMillis
        ).flatMap(::getKeywordsInternal)
    }

    // Emits one bid per keyword prefix found in the response, or an error if none is usable.
    private fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<Bid> =
        Observable.create { emitter ->
            val keywordsList = PrebidUtils.filterBiddersKeys(keywordsMap).values.mapNotNull { buildBid(it, keywordsMap) }
            // An empty result is raised as an error rather than as a stream that completes with no
            // items, so subscribers see no bids as a failure.
            if (keywordsList.isNotEmpty()) {
                keywordsList.forEach { emitter.onNext(it) }
                emitter.onComplete()
            } else emitter.onError(PrebidException("empty keywords"))
        }


    /**
     * Returns null when the prefix yields no keywords, when a key required by PrebidUtils is
     * missing, or when hb_pb does not parse as a Double. For example, hb_pb "1.50" gives a price
     * of 1.5, while "abc" drops the bid.
     */
    private fun buildBid(keywords: String, keywordsMap: Map<String, String>): Bid? {
        val filteredKeywords = PrebidUtils.mapBiddingKeywordsBySuffix(keywords, keywordsMap, prebidHBData.maxKeyLength)
        return if (filteredKeywords.isNotEmpty() && PrebidUtils.containsAllNecessary(filteredKeywords)) {
            val bidCPM = filteredKeywords["hb_pb"]?.toDoubleOrNull()
            if (bidCPM != null) {
                // hb_adomain is read from the whole response map, not from the prefix-filtered
                // keywords, so it is added even when the filtered set lacks it.
                if (keywordsMap.containsKey("hb_adomain")) {
                    filteredKeywords["hb_adomain"] = keywordsMap["hb_adomain"] ?: ""
                }
                // hb_adm and hb_nurl are kept out of the string that becomes both the adId and
                // PREBID_FULL_KEYWORDS. For example, {hb_pb=1.50, hb_adm=x} yields "hb_pb:1.50".
                val deliveryKeywords = filteredKeywords.filterKeys { it != "hb_adm" && it != "hb_nurl" }
                val normalizedKeys = deliveryKeywords.entries.joinToString(",") { it.key + ":" + it.value }
                Bid(
                    bidCPM,
                    AdFormat2.BANNER,
                    AdType.BANNER,
                    if (prebidHBData.isSdkRendering) inHouseSdkBiddingClassName else inHouseBiddingClassName,
                    AdapterUtils.getBidExpirationTime(prebidHBData.lifeTimeMillis),
                    KeywordEncoder.encode(normalizedKeys),
                    ArrayMap<String, Any>(8).also {
                        // The bid source and the adapterNameKey extra both follow isSdkRendering
                        // as read at build time. PREBID_ORIGINAL_GSON holds the text "null" when
                        // the response has no original bid entry, because toString is called on a
                        // nullable value.
                        it.putAll(
                            arrayOf(
                                "PREBID_FULL_KEYWORDS" to normalizedKeys,
                                "BIDDING_TIER_NAME" to buildAdName(keywords),
                                "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID" to prebidHBData.storeId,
                                "HEADER_BIDDING_TYPE" to AdPartner.PREBID,
                                "adapterNameKey" to
                                    if (prebidHBData.isSdkRendering) inHouseSdkBiddingClassName else inHouseBiddingClassName,
                                "miteZaBannerAdType" to AdNetwork.PrebidHB,
                                "PREBID_ORIGINAL_GSON" to keywordsMap["org.prebid.mobile.drprebid.ORIGINAL_BID"].toString(),
                                "miteZaBidPersistentId" to System.currentTimeMillis()
                            )
                        )
                    })
            } else null
        } else null
    }

    // A bid request is named after the SDK, a received bid after its keyword prefix.
    private fun buildAdName(prefix: String, isBidRequest: Boolean = false) =
            BidRequestBuilder.build(
                    if (isBidRequest) "Prebid" else prefix,
                "Banner",
                sdk = "Prebid",
                isMediation = true,
                isTestBid = isBidRequest
            )

    /**
     * The name for the request itself uses network Prebid with isTestBid true. The empty prefix
     * passed here is ignored.
     */
    override val bidRequestParams: String get() = buildAdName("", true)

    companion object {
        // If canonicalName returns null, the !! throws when the companion object is first
        // initialised.
        private val inHouseBiddingClassName = PrebidBannerInHouseBidding::class.java.canonicalName!!
        private val inHouseSdkBiddingClassName = PrebidBannerInHouseSdkBidding::class.java.canonicalName!!
    }

    private val adapterTag = "PrebidBannerHeaderBiddingAdapterV3"
}
