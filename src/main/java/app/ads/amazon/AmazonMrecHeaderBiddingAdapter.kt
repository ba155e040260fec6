/*
 * Fetches Amazon keywords for the configured slot and turns each result into an MREC-format Bid
 * priced from the configured price list. requestBids rejects an empty slotId with an error stream;
 * otherwise every keyword model emitted by the provider goes through buildResponse. buildResponse
 * extracts the amznslots value and looks it up in the price list. It then packs the creative id,
 * the keywords and a bid-request string into the Bid's local extras. buildBidRequestUrl serves
 * both the per-bid tier name and bidRequestParams, and the two differ only in the network name it
 * sends.
 */
package app.ads.amazon

import co.`milavia`.bricks.ads.headerbidding.providers.AmazonKeywordsProvider
import adsource.AdSourceLoader
import androidx.collection.arrayMapOf
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.util.BiddingUtils
import bidrequest.BidRequestBuilder
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.miteza.nativead.AmazonMRECInHouseSdkBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.AmazonNativeMRECInHouseBiddingAd
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import creative.CreativeKeywordUtils
import io.reactivex.Observable
import hbdata.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import nativeads.NativeAdSourceType
import adutils.AdapterUtils
import utils.KeywordFormatter

/**
 * Header-bidding loader that turns fetched Amazon keywords into an MREC Bid. The rendering flag
 * only chooses which ad class name the bid carries.
 */
class AmazonMrecHeaderBiddingAdapter(
    private val amazonHBData: AmazonHBData,
    private val wrongSlotsAction: (String) -> Unit,
    private val amazonKeywordsProvider: AmazonKeywordsProvider,
    private val nativeAdSourceType: NativeAdSourceType,
    isSdkRenderingEnabled: Boolean
) : AdSourceLoader<Bid> {

    private val adType: AdType = AdapterUtils.toAdType(nativeAdSourceType)
    /**
     * Fixed at construction; the flag itself is not stored, so an instance cannot switch rendering
     * class later.
     */
    private val adapterName = if (isSdkRenderingEnabled) {
        sdkMrecAdName
    } else {
        nativeMrecAdName
    }
    private val adapterTag = "AmazonNativeMRECHeaderBiddingAdapterV3"

    /**
     * Anything thrown here reaches subscribers as onError, because RxJava's map catches it. That
     * includes requireNotNull failing when no amznslots value is found. priceList must be set
     * before any keywords arrive, since both uses are forced with !!.
     */
    private fun buildResponse(amazonKeywordsModel: AmazonKeywordsModel): Bid {
        // Drops trailing commas only, so "a,b,," becomes "a,b"; leading or inner empty entries
        // stay.
        val entireKeywords: String = amazonKeywordsModel.keywords.trimEnd(',')
        val slotValue: String = requireNotNull(BiddingUtils.getKeywordsParam(entireKeywords, "amznslots:")) {
            "can't find amazon mrec slots from $entireKeywords"
        }
        // An unknown slot is reported and priced at the list's minimum
        val revenue: Double = amazonHBData.priceList!!.data.find { it.name == slotValue }?.value
            ?: run {
                // Called once per bid with the unmatched slot value; the bid is still produced at
                // the fallback price.
                wrongSlotsAction(slotValue)
                amazonHBData.priceList!!.minPrice
            }

        // cost keeps the list value while AMAZON_REVENUE stores it divided by 1000, so a list
        // value of 2500.0 gives cost 2500.0 and AMAZON_REVENUE 2.5.
        return Bid(
            cost = revenue,
            type = AdFormat2.NATIVE_MREC,
            adType = adType,
            adapterName = adapterName,
            lifeTimeMillis = AdapterUtils.getBidExpirationTime(amazonHBData.bidTimeout),
            adId = CreativeKeywordUtils.formatCreativeKeywords(amazonKeywordsModel.creativeId),
            localExtras = arrayMapOf(
                "AMAZON_CREATIVE_ID" to amazonKeywordsModel.creativeId,
                "AMAZON_FULL_KEYWORDS" to entireKeywords,
                "AMAZON_APP_KEY" to amazonHBData.appKey,
                "AMAZON_REVENUE" to revenue / 1000,
                "BIDDING_TIER_NAME" to buildBidRequestUrl(entireKeywords),
                "adapterNameKey" to adapterName,
                "miteZaBidPersistentId" to System.currentTimeMillis()
            )
        )
    }

    /**
     * With isBidRequest true the network name is the literal TAM and the keywords argument is
     * never read, which is why bidRequestParams can pass an empty string. Otherwise the formatted
     * keywords take its place.
     */
    private fun buildBidRequestUrl(keywords: String, isBidRequest: Boolean = false): String {
        return BidRequestBuilder.build(
            networkName = if (isBidRequest) "TAM" else KeywordFormatter.formatKeywords(keywords),
            templateId = "Native",
            sourceType = nativeAdSourceType,
            subType = "MREC",
            placementId = "TAM",
            isUseHbPublisherId = true,
            isUseVastPublisherId = false,
            hbPublisherId = amazonHBData.publisherId,
            isBidRequest = isBidRequest
        )
    }

    override fun requestBids(
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<Bid> {
        // An empty slot id fails the stream when it is subscribed, without contacting the
        // provider.
        return if (amazonHBData.slotId.isEmpty()) {
            Observable.error(AmazonException("Invalid slotId"))
        } else {
            amazonKeywordsProvider
                .getKeywords(amazonHBData.slotId)
                .map(::buildResponse)
        }
    }

    override fun getSourceId(): String = nativeAdSourceType.sourceId

    override val bidRequestParams: String get() = buildBidRequestUrl("", true)

    override fun getNetworkName(): String = "AmazonMREC"

    override fun getPlacement(): String? = nativeAdSourceType.placement

    override val tag: String get() = adapterTag

    /**
     * Builds the keywords provider from the same HB data (appKey, isTestMode, context).
     */
    constructor(
        amazonHBData: AmazonHBData,
        wrongSlotsAction: (String) -> Unit,
        nativeAdSourceType: NativeAdSourceType,
        isSdkRenderingEnabled: Boolean
    ) : this(
        amazonHBData,
        wrongSlotsAction,
        AmazonKeywordsProvider(amazonHBData.appKey, amazonHBData.isTestMode, amazonHBData.context, 300, 250),
        nativeAdSourceType,
        isSdkRenderingEnabled
    )

    companion object {

        private val nativeMrecAdName = AmazonNativeMRECInHouseBiddingAd::class.java.canonicalName!!
        // Both names are resolved once when the companion is initialized, and adapterName picks
        // one of them per instance.
        private val sdkMrecAdName = AmazonMRECInHouseSdkBiddingAd::class.java.canonicalName!!
    }
}
