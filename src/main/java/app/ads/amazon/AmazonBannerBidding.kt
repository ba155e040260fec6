/*
 * Turns an Amazon keyword response for the slot in hbData into a priced banner Bid for header
 * bidding. requestBids asks the keywords provider for that slot and maps each emitted keyword
 * model through toBidResult. toBidResult pulls the amznslots value from the keywords, looks up its
 * price in hbData.priceList and packs the keywords, bundle and price into the bid's local extras.
 * The adapter name in the bid depends on the rendering flag given at construction.
 * bidRequestParams and the tier name both come from one keyword builder.
 */
package app.ads.amazon

import android.os.Bundle
import androidx.collection.arrayMapOf
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.miteza.AmazonBannerInHouseBidding
import co.`milavia`.bricks.ads.miteza.AmazonBannerInHouseSdkBidding
import adapters.HeaderBiddingAdapter
import bidrequest.BidRequestBuilder
import io.reactivex.Observable
import hbdata.AmazonHBData
import bidding.AdPartner
import adutils.AdapterUtils
import utils.KeywordFormatter
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonKeywordsProvider
import co.`milavia`.bricks.ads.util.BiddingUtils
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import creative.CreativeKeywordUtils
import app.ads2.AdNetwork

class AmazonBannerBidding(
    private val hbData: AmazonHBData,
    private val wrongSlotsAction: (slot: String) -> Unit,
    private val keywordsProvider: AmazonKeywordsProvider,
    isSdkRenderingEnabled: Boolean
) : HeaderBiddingAdapter<Bid> {

    /**
     * Builds its own provider from the app key, test mode and context in hbData, plus the fixed
     * values 320 and 50.
     */
    constructor(hbData: AmazonHBData, wrongSlotsAction: (slots: String) -> Unit, isSdkRenderingEnabled: Boolean) : this(
        hbData,
        wrongSlotsAction,
        AmazonKeywordsProvider(
            hbData.appKey,
            hbData.isTestMode,
            hbData.context,
            320,
            50
        ),
        isSdkRenderingEnabled
    )

    /**
     * Chosen once at construction from the rendering flag, and written both as the bid's
     * adapterName and under adapterNameKey.
     */
    private val adapterName = if (isSdkRenderingEnabled) amazonSdkClassName else amazonClassName
    override val tag = "AmazonBannerHeaderBiddingAdapterV3"

    /**
     * An empty slotId gives an error Observable without calling the provider. Because the mapping
     * runs inside map, a missing amznslots value or a null priceList surfaces as onError rather
     * than as a thrown exception.
     */
    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return if (hbData.slotId.isEmpty()) {
            Observable.error(Throwable("amazon banner bidding slotId is null"))
        } else {
            keywordsProvider.getKeywords(hbData.slotId)
                .map(::toBidResult)
        }
    }

    private fun toBidResult(amazonKeywordsModel: AmazonKeywordsModel): Bid {
        // trimEnd strips every trailing comma, so "k:1,amznslots:s1,," becomes "k:1,amznslots:s1"
        // before the slot is parsed and stored.
        val fullKeywords = amazonKeywordsModel.keywords.trimEnd(',')
        val amazonSlots = requireNotNull(BiddingUtils.getKeywordsParam(fullKeywords, "amznslots:")) {
            "can't find amazon slots from $fullKeywords"
        }
        // Without extras an empty Bundle is stored, so AMAZON_FULL_BUNDLE is never null.
        val bundle = amazonKeywordsModel.extras ?: Bundle()
        // priceList must be non-null or this throws. An unknown slot is passed to
        // wrongSlotsAction and priced at the list minimum.
        val priceInDollars = hbData.priceList!!.data.find { it.name == amazonSlots }?.value ?: run {
            wrongSlotsAction(amazonSlots)
            hbData.priceList!!.minPrice
        }

        // AMAZON_REVENUE is the price divided by 1000, so a price of 2.5 is stored as 0.0025.
        // miteZaBidPersistentId is the wall-clock time at which this bid is built.
        return Bid(
            cost = priceInDollars,
            type = AdFormat2.BANNER,
            adType = AdType.BANNER,
            adapterName = adapterName,
            lifeTimeMillis = AdapterUtils.getBidExpirationTime(hbData.bidTimeout),
            adId = CreativeKeywordUtils.formatCreativeKeywords(amazonKeywordsModel.creativeId),
            localExtras = arrayMapOf(
                "AMAZON_CREATIVE_ID" to amazonKeywordsModel.creativeId,
                "AMAZON_FULL_KEYWORDS" to fullKeywords,
                "IS_AMAZON_BANNER" to true,
                "BIDDING_TIER_NAME" to buildTamKeywords(fullKeywords, false),
                "AMAZON_APP_KEY" to hbData.appKey,
                "AMAZON_REVENUE" to priceInDollars / 1000,
                "HEADER_BIDDING_TYPE" to AdPartner.AMAZON,
                "adapterNameKey" to adapterName,
                "AMAZON_FULL_BUNDLE" to bundle,
                "miteZaBannerAdType" to AdNetwork.AmazonHB,
                "miteZaBidPersistentId" to System.currentTimeMillis()
            )
        )
    }

    /**
     * This is a getter, so the request keywords are rebuilt on each read. With isBidRequest true
     * the keywords argument is ignored and "TAM" is used.
     */
    override val bidRequestParams: String get() = buildTamKeywords("", true)

    /**
     * @param isBidRequest set true to make request to Amazon.
     * false if need to build keywords for existing TAM keywords
     */
    private fun buildTamKeywords(keywords: String, isBidRequest: Boolean) = BidRequestBuilder.buildRequest(
        if (isBidRequest) "TAM" else KeywordFormatter.formatKeywords(keywords),
        "Banner",
        pmpKeywords = "TAM",
        isAmazon = true,
        isMediation = false,
        isBidRequest = isBidRequest
    )

    @Suppress("EXPERIMENTAL_API_USAGE")
    companion object {
        // Both names are resolved once, when the class loads. The non-null assertion holds for
        // these named classes.
        private val amazonClassName: String = AmazonBannerInHouseBidding::class.java.canonicalName!!
        private val amazonSdkClassName: String = AmazonBannerInHouseSdkBidding::class.java.canonicalName!!
    }
}
