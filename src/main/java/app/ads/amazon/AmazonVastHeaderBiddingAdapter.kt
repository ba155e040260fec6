/*
 * Builds VAST-format Bids from Amazon keywords fetched for a slot, priced from the configured
 * price list. requestBids rejects an empty slot id; otherwise each keyword model goes through
 * buildResponse. buildResponse extracts the amznslots value, prices it and fills the Bid's extras.
 * It also adds a VAST markup string built from the configured VAST URL, its parameters and the
 * trimmed keywords. The rendering class name each Bid carries is chosen from the source type once,
 * at construction.
 */
package app.ads.amazon

import co.`milavia`.bricks.ads.headerbidding.providers.AmazonVastKeywordsProvider
import adsource.AdSourceLoader
import androidx.collection.arrayMapOf
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.util.BiddingUtils
import bidrequest.BidRequestBuilder
import co.`milavia`.bricks.ads.miteza.nativead.AmazonNativeInHouseFreeScrollNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.AmazonNativeVastInHouseBiddingAd
import co.`milavia`.bricks.ads.miteza.nativead.AmazonVastInHouseCommentsBiddingAd
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import creative.CreativeKeywordUtils
import io.reactivex.Observable
import hbdata.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import nativeads.NativeAdSourceType
import sources.NativeAdSourceTypeDefault
import sources.NativeAdSourceTypeFreeScroll
import sources.NativeAdSourceTypeVast
import adutils.AdapterUtils
import utils.KeywordFormatter

/**
 * The primary constructor is private, so callers go through the public constructor below, which
 * builds the keywords provider from the same HB data and settings.
 */
class AmazonVastHeaderBiddingAdapter private constructor(
        private val amazonHBData: AmazonHBData,
        private val wrongSlotsAction: (String) -> Unit,
        private val amazonVastHBSettings: AmazonVastHBSettings,
        private val amazonKeywordsProvider: AmazonVastKeywordsProvider,
        private val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid> {

    private val adType = AdapterUtils.toAdType(nativeAdSourceType)
    /**
     * NativeAdSourceTypeDefault is a type check, while NativeAdSourceTypeVast, written without is,
     * matches by equality; both pick the comments class. Free-scroll sources get the free-scroll
     * class, and any other source gets the native VAST class.
     */
    private val adapterName = when (nativeAdSourceType) {
        is NativeAdSourceTypeDefault,
        NativeAdSourceTypeVast -> getVastCommentsClassName()
        is NativeAdSourceTypeFreeScroll -> getFreeScrollClassName()
        else -> getNativeVastClassName()
    }
    private val adapterTag = "AmazonVastHeaderBiddingAdapterV3"

    /**
     * Anything thrown here, including requireNotNull failing on a missing amznslots value, reaches
     * subscribers as onError through map. A list price of 1800.0 becomes cost 1800.0 and
     * AMAZON_REVENUE 1.8.
     */
    private fun buildResponse(amazonKeywordsModel: AmazonKeywordsModel): Bid {
        val keywordList = amazonKeywordsModel.keywords
        val entireKeywords: String = keywordList.trimEnd(',')
        val slotValue: String = requireNotNull(BiddingUtils.getKeywordsParam(entireKeywords, "amznslots:")) {
            "can't find amazon vast slots from $entireKeywords"
        }
        // An unknown slot is reported and priced at the list's minimum
        val revenue = amazonHBData.priceList!!.data.find { it.name == slotValue }?.value
                ?: run {
                    // The unmatched slot is reported on every such bid, and the bid still goes out
                    // at minPrice.
                    wrongSlotsAction(slotValue)
                    amazonHBData.priceList!!.minPrice
                }

        return Bid(cost = revenue,
                type = AdFormat2.NATIVE_VAST,
                adType = adType,
                adapterName = adapterName,
                lifeTimeMillis = AdapterUtils.getBidExpirationTime(amazonHBData.bidTimeout),
                adId = CreativeKeywordUtils.formatCreativeKeywords(amazonKeywordsModel.creativeId),
                localExtras = arrayMapOf(
                        "AMAZON_CREATIVE_ID" to amazonKeywordsModel.creativeId,
                        "AMAZON_FULL_KEYWORDS" to entireKeywords,
                        "AMAZON_VAST_ADM" to buildVastAdm(entireKeywords),
                        "AMAZON_REVENUE" to revenue / 1000,
                        "BIDDING_TIER_NAME" to buildBidRequestUrl(entireKeywords),
                        "adapterNameKey" to adapterName,
                        "miteZaBidPersistentId" to System.currentTimeMillis()
                )
        )
    }

    /**
     * Called only while adapterName is being initialized, as are the two getters below.
     */
    private fun getVastCommentsClassName(): String {
        return AmazonVastInHouseCommentsBiddingAd::class.java.canonicalName!!
    }

    private fun getFreeScrollClassName(): String {
        return AmazonNativeInHouseFreeScrollNativeAd::class.java.canonicalName!!
    }

    private fun getNativeVastClassName(): String {
        return AmazonNativeVastInHouseBiddingAd::class.java.canonicalName!!
    }

    /**
     * Receives the trimmed keyword string, so the markup carries no trailing commas.
     */
    private fun buildVastAdm(keywords: String): String {
        return KeywordFormatter.formatVastAdm(amazonVastHBSettings.vastUrl, amazonVastHBSettings.vastUrlParams, keywords)
    }

    /**
     * With isBidRequest true the network name is TAM and the keywords argument is not read, so
     * bidRequestParams passes an empty string. The per-bid tier name sends the formatted keywords
     * instead.
     */
    private fun buildBidRequestUrl(keywords: String, isBidRequest: Boolean = false): String {
        return BidRequestBuilder.build(
                networkName = if (isBidRequest) "TAM" else KeywordFormatter.formatKeywords(keywords),
                templateId = "Native",
                sourceType = nativeAdSourceType,
                subType = "VAST",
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
            Observable.error(AmazonException("slot id is empty"))
        } else {
            amazonKeywordsProvider
                    .getKeywords(amazonHBData.slotId)
                    .map(::buildResponse)
        }
    }

    override fun getSourceId(): String = nativeAdSourceType.sourceId

    override val bidRequestParams: String get() = buildBidRequestUrl("", true)

    override fun getNetworkName(): String = "AmazonVAST"

    override fun getPlacement(): String? = nativeAdSourceType.placement

    override val tag: String get() = adapterTag

    /**
     * Takes the settings before wrongSlotsAction, unlike the primary constructor. The one
     * AmazonVastHBSettings instance is shared between the adapter and the new keywords provider.
     */
    constructor(
            amazonHBData: AmazonHBData,
            amazonVastHBSettings: AmazonVastHBSettings,
            wrongSlotsAction: (String) -> Unit,
            nativeAdSourceType: NativeAdSourceType
    ) : this(amazonHBData,
            wrongSlotsAction,
            amazonVastHBSettings,
            AmazonVastKeywordsProvider(amazonHBData.appKey,
                    amazonHBData.context,
                    amazonHBData.isTestMode,
                    amazonVastHBSettings),
            nativeAdSourceType)


    private companion object
}
