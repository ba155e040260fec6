/*
 * Turns Prebid video header-bidding keywords into native VAST bids. requestBids checks the config
 * id, builds a VideoAdUnit with the configured size and asks PrebidKeywordsProvider for a keyword
 * map. getKeywordsInternal then splits that map per ad server id and hands each id to buildBid,
 * which yields a Bid or null. Each Bid carries the VAST markup, the flattened keywords and an
 * adapter class name that is chosen once at construction from the rendering flag and the source
 * type. buildAdapterName supplies both the request-level name and the per-bid tier name.
 */
package app.ads.amazon

import adsource.AdSourceLoader
import androidx.collection.ArrayMap
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseCommentsBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastInHouseFreeScrollNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidVastSdkNativeAd
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import app.ads.bidding.Bid
import app.ads.bidding.AdFormat2
import co.`milavia`.bricks.ads.util.PrebidUtils
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals
import encoding.KeywordEncoder
import hbdata.PrebidHBData
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import bidrequest.BidRequestBuilder
import org.prebid.mobile.VideoAdUnit
import ads.headerbidding.PrebidKeywordsProvider
import nativeads.NativeAdSourceType
import sources.NativeAdSourceTypeDefault
import sources.NativeAdSourceTypeFreeScroll
import sources.NativeAdSourceTypeVast
import adutils.AdapterUtils
import java.util.Locale

class PrebidVastHeaderBiddingAdapter(
    private val prebidHBData: PrebidHBData,
    private val prebidKeywordsProvider: PrebidKeywordsProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid> {
    /**
     * Derived once from the source type and attached to every Bid this adapter builds.
     */
    private val adType: AdType = AdapterUtils.toAdType(nativeAdSourceType)

    private val adapterName = "PrebidVastHeaderBiddingAdapterV3"

    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this(
        prebidHBData,
        PrebidKeywordsProvider(prebidHBData),
        nativeAdSourceType,
    )

    override fun getNetworkName(): String {
        return "PrebidVAST"
    }

    override fun getSourceId(): String {
        return nativeAdSourceType.sourceId
    }

    override fun getPlacement(): String? {
        return nativeAdSourceType.placement
    }

    override val tag: String
        get() = adapterName

    /**
     * Chosen once at construction, and SDK rendering wins over the source type, so a Vast source
     * with isSdkRendering set still gets the SDK class. Vast and Default sources share the
     * comments class, FreeScroll has its own, and any other type falls back to the in-house class.
     */
    private val adapterClassName = when {
        prebidHBData.isSdkRendering -> PrebidVastSdkNativeAd::class.java.canonicalName!!
        nativeAdSourceType is NativeAdSourceTypeVast || nativeAdSourceType is NativeAdSourceTypeDefault -> commentsAdClassName
        nativeAdSourceType is NativeAdSourceTypeFreeScroll -> freeScrollAdClassName
        else -> inHouseAdClassName
    }

    /**
     * The empty ad server id is ignored here, because a bid-request name uses the fixed product
     * "Prebid".
     */
    override val bidRequestParams: String
        get() = buildAdapterName("", true)

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // An empty config id fails at once, before the ad unit is created or any keywords are
        // fetched.
        if (prebidHBData.configId.isEmpty()) return Observable.error(PrebidException("Invalid config id"))
        val adUnit = VideoAdUnit(prebidHBData.configId, prebidHBData.width, prebidHBData.height)
        // Each keyword map the provider emits expands into one or more bids, and an error from
        // getKeywordsInternal ends the stream.
        return prebidKeywordsProvider.fetchKeywords(adUnit.withApiSignals(), userSex, userBirthdayTimestampMillis)
            .flatMap(this::getKeywordsInternal)
    }

    // Emits one bid per bidder prefix found in the keywords, or fails when none could be built.
    private fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<Bid> {
        // All bids are built inside create before anything is emitted, so a subscriber gets either
        // one error or every built bid followed by completion.
        return Observable.create { emitter: ObservableEmitter<Bid> ->
            val bids = PrebidUtils.filterBiddersKeys(keywordsMap).values.mapNotNull { adServerId: String ->
                buildBid(adServerId, keywordsMap)
            }
            if (bids.isEmpty()) {
                emitter.onError(PrebidException("empty keywords"))
            } else {
                for (bid in bids) {
                    emitter.onNext(bid)
                }
                emitter.onComplete()
            }
        }
    }

    private fun buildBid(adServerId: String, keywordsMap: Map<String, String>): Bid? {
        // These are the keywords for this ad server id, trimmed by maxKeyLength; the map must be
        // mutable because hb_adomain is written into it below.
        val keywords = PrebidUtils.mapBiddingKeywordsBySuffix(adServerId, keywordsMap, prebidHBData.maxKeyLength)
        // Returning null makes mapNotNull drop this ad server, so one incomplete bidder does not
        // stop the others.
        if (keywords.isEmpty() || !PrebidUtils.containsAllNecessary(keywords)) {
            return null
        }
        val price: String = keywords["hb_pb"] ?: return null
        // A price such as "1.20" becomes 1.2, while a non-numeric price drops the bid rather than
        // failing the stream.
        val bid = price.toDoubleOrNull() ?: return null
        // The literal ${AUCTION_PRICE} macro in the markup is replaced with the raw price string,
        // e.g. "1.20"; empty markup counts as absent.
        val vast = keywords["hb_adm"]
                ?.takeIf { it.isNotEmpty() }
                ?.replace("\${AUCTION_PRICE}", price)
        val vastUrl = keywords["hb_nurl"]
                ?.takeIf { it.isNotEmpty() }
        // Without inline markup the notice URL is wrapped into the VAST template.
        val currentVast = vast ?: vastUrl?.let { String.format(Locale.US, PrebidUtils.PREBID_ADM_CONTAINER, it) } ?: ""

        // hb_adomain is copied from the full, unsplit keyword map and overwrites any per-bidder
        // value.
        if (keywordsMap.containsKey("hb_adomain")) {
            keywords["hb_adomain"] = keywordsMap["hb_adomain"] ?: ""
        }
        // When this is disabled, the extras hold an empty bid URL rather than null.
        val currentUrl = if (prebidHBData.isBidUrlEnabled) PrebidUtils.getBidUrl(prebidHBData.bidUrlBase, prebidHBData.bidUrlParams, keywordsMap) else null

        // The markup and the notice URL are left out, so they appear in neither the flattened
        // keyword string nor the impression id.
        val shown = keywords
                .filter { !("hb_adm" == it.key || "hb_nurl" == it.key) }
        // For example, {hb_pb=1.20, hb_bidder=x} becomes "hb_pb:1.20,hb_bidder:x", in the map's
        // iteration order.
        val fullKeywords = shown
                .entries
                .joinToString(",") { (key, value): Map.Entry<String, String> -> "$key:$value" }
        val adFormat = AdFormat2.NATIVE_VAST
        val expiredAt = AdapterUtils.getBidExpirationTime(prebidHBData.lifeTimeMillis)

        // The capacity of 6 matches the six entries, and miteZaBidPersistentId is the creation
        // time in milliseconds.
        val extras = ArrayMap<String, Any>(6).apply {
            putAll(arrayOf(
               "PREBID_FULL_KEYWORDS" to fullKeywords,
               "PREBID_VAST_ADM" to currentVast,
               "BIDDING_TIER_NAME" to buildAdapterName(adServerId, false),
               "PREBID_VAST_BID_URL" to (currentUrl ?: ""),
               "adapterNameKey" to adapterClassName,
               "miteZaBidPersistentId" to System.currentTimeMillis(),
            ))
        }
        // Derived from the flattened keywords, so changing which keys are kept also changes the
        // impression id.
        val impressionId = KeywordEncoder.encode(fullKeywords)
        return Bid(bid, adFormat, adType, adapterClassName, expiredAt, impressionId, extras)
    }

    /**
     * Computed on each read rather than stored, which lets the adapterClassName initializer use it
     * even though it is declared further down.
     */
    private val commentsAdClassName: String
        get() = PrebidVastInHouseCommentsBiddingAd::class.java.canonicalName!!

    private val freeScrollAdClassName: String
        get() = PrebidVastInHouseFreeScrollNativeAd::class.java.canonicalName!!

    private val inHouseAdClassName: String
        get() = PrebidVastInHouseBiddingAd::class.java.canonicalName!!

    /**
     * Bid-request names use the fixed product "Prebid", while per-bid tier names use the ad server
     * id as product, so each bidder gets its own tier name.
     */
    private fun buildAdapterName(adServerId: String, isBidRequest: Boolean): String {
        return BidRequestBuilder.buildName(
            product = if (isBidRequest) "Prebid" else adServerId,
            type = "Native",
            sourceType = nativeAdSourceType,
            subType = "VAST",
            adPartner = "Prebid",
            isHeaderBidding = true,
            isRtb = prebidHBData.isRtb,
            isBidRequest = isBidRequest,
        )
    }
}
