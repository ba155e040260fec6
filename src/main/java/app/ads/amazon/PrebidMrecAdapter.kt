/*
 * Requests MREC-sized bids through Prebid and packages them as NATIVE_MREC Bids. requestBids only
 * builds the ad unit: the auction and keyword handling are left to
 * PrebidNativeHeaderBiddingAdapterBase through requestBidsWithBuyerId. createAd and
 * bidRequestParams both go through buildAdName, which tags names with the MREC ad type and the
 * native source type given at construction. adapterName and adType are computed once, when the
 * object is built.
 */
package app.ads.amazon

import ads.headerbidding.PrebidKeywordsProvider
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals
import co.`milavia`.bricks.ads.miteza.nativead.PrebidMRECInHouseBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.PrebidMRECInHouseSdkBiddingAd
import bidrequest.BidRequestBuilder
import io.reactivex.Observable
import hbdata.PrebidHBData
import encoding.KeywordEncoder
import androidx.collection.ArrayMap
import adutils.AdapterUtils
import utils.SlotSize
import org.prebid.mobile.BannerAdUnit
import nativeads.NativeAdSourceType

/**
 * MREC bids are requested with a banner ad unit of SlotSize.MREC size but delivered as
 * AdFormat2.NATIVE_MREC through the native waterfall.
 */
class PrebidMrecAdapter(
    private val prebidHBData: PrebidHBData,
    prebidKeywordsProvider: PrebidKeywordsProvider,
    nativeAdSourceType: NativeAdSourceType
) : PrebidNativeHeaderBiddingAdapterBase(prebidHBData, prebidKeywordsProvider, nativeAdSourceType) {

    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this(
        prebidHBData,
        PrebidKeywordsProvider(prebidHBData),
        nativeAdSourceType
    )

    override val tag: String get() = adapterTag

    /**
     * The ad unit is a banner unit, not a native one, and no buyer id argument is passed, unlike
     * in the native adapter.
     */
    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        val slotSize = SlotSize.MREC

        return requestBidsWithBuyerId(
            userSex,
            userBirthdayTimestampMillis,
            BannerAdUnit(prebidHBData.configId, slotSize.width, slotSize.height).withApiSignals()
        )
    }

    // A bid request is named after the SDK, a received bid after its keyword prefix.
    private fun buildAdName(prefix: String, isBidRequest: Boolean = false) =
            BidRequestBuilder.build(
                    if (isBidRequest) "Prebid" else prefix,
                    "Native",
                    nativeAdSourceType = nativeAdSourceType,
                    adType = "MREC",
                    sdk = "Prebid",
                    isMediation = true,
                    isFullscreen = false,
                    isMaxMediation = prebidHBData.isMaxMediationEnabled,
                    isTestBid = isBidRequest
            )

    /**
     * The name for the request itself uses network Prebid with isTestBid true. The empty prefix
     * passed here is ignored.
     */
    override val bidRequestParams: String get() = buildAdName("", true)

    override fun getNetworkName(): String = "PrebidMREC"

    /**
     * The bid source is always the in-house MREC class chosen by isSdkRendering, whether or not
     * isFacebookBid is set. adNetworkName only feeds the tier name.
     */
    override fun createAd(
        price: Double,
        lifeTimeMs: Long,
        fullKeywords: String,
        keywordsMap: Map<String, String>,
        adNetworkName: String,
        isFacebookBid: Boolean,
        adm: String?
    ) = Bid(
        price,
        AdFormat2.NATIVE_MREC,
        adType = adType,
        adapterName = adapterName,
        lifeTimeMillis = AdapterUtils.getBidExpirationTime(lifeTimeMs),
        adId = KeywordEncoder.encode(fullKeywords),
        ArrayMap<String, Any>(7).also {
            // The MREC extras add PREBID_CONFIG_ID and the store id. PREBID_ORIGINAL_GSON becomes
            // the text "null" when the response has no original bid entry.
            it.putAll(
                arrayOf(
                    "PREBID_FULL_KEYWORDS" to fullKeywords,
                    "BIDDING_TIER_NAME" to buildAdName(adNetworkName),
                    "PREBID_CONFIG_ID" to prebidHBData.configId,
                    "adapterNameKey" to adapterName,
                    "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID" to prebidHBData.storeId,
                    "PREBID_ORIGINAL_GSON" to keywordsMap["org.prebid.mobile.drprebid.ORIGINAL_BID"].toString(),
                    "miteZaBidPersistentId" to System.currentTimeMillis()
                )
            )
        })

    private companion object {
        // If canonicalName returns null, the !! throws when the companion object is first
        // initialised.
        private val inHouseBiddingClassName = PrebidMRECInHouseBiddingAd::class.java.canonicalName!!
        private val inHouseSdkBiddingClassName = PrebidMRECInHouseSdkBiddingAd::class.java.canonicalName!!
    }

    /**
     * Fixed at construction; a later change to isSdkRendering does not affect this adapter.
     */
    private val adapterName = if (prebidHBData.isSdkRendering) inHouseSdkBiddingClassName else inHouseBiddingClassName
    /**
     * This is derived from the source type given at construction, so every Bid from one instance
     * carries the same adType.
     */
    private val adType = AdapterUtils.toAdType(nativeAdSourceType)
    private val adapterTag = "PrebidNativeMRECHeaderBiddingAdapterV3"
}
