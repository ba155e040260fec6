/*
 * Turns a banner keyword response into a priced Bid for the header-bidding engine. getKeywords
 * checks the slot id, asks the keywords provider for that slot, and maps each emitted model
 * through getKeywordsInternal, which finds the won slot, prices it from amazonHBData.priceList and
 * packs keywords and metadata into the Bid. Exceptions thrown while mapping reach subscribers as
 * errors on the returned Observable.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.mobileads.AmazonBannerBiddingAd

import io.reactivex.Observable

class AmazonBannerHeaderBiddingAdapterV3(private val amazonHBData: AmazonHBData,
                                         private val wrongSlotsAction: (slotName: String) -> Unit,
                                         private val amazonKeywordsProvider: AmazonKeywordsProvider)
    : BannerHeaderBiddingAdapter<Bid> {

    /**
     * Default constructor with the Amazon banner ad size (320x50)
     */
    constructor(amazonHBData: AmazonHBData, wrongSlotsAction: (slotName: String) -> Unit)
            : this(amazonHBData, wrongSlotsAction,
            AmazonKeywordsProvider(amazonHBData.appId, amazonHBData.testAdModeAvailable, amazonHBData.context,
                    AMAZON_AD_WIDTH, AMAZON_AD_HEIGHT))

    /**
     * An empty slot id short-circuits to an error Observable, so the provider is never called for
     * it.
     */
    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        val currentSlotId = amazonHBData.slotId
        return when {
            currentSlotId.isEmpty() -> Observable.error(Throwable("amazon " +
                    "banner bidding slotId is null"))
            else -> amazonKeywordsProvider.getKeywords(currentSlotId)
                    .map { it.getKeywordsInternal() }
        }
    }

    private fun AmazonKeywordsModel.getKeywordsInternal(): Bid {
        // Only commas at the ends are stripped, e.g. ",a:1,b:2," becomes "a:1,b:2"; inner commas
        // stay.
        val trimmedKeywords = keywords.trim(',')
        // The slot name under the amznslots: key decides the price; without it this throw inside
        // map becomes an onError.
        val wonSlotName = BiddingUtils.getKeywordsParam(trimmedKeywords, "amznslots:")
                ?: throw IllegalArgumentException("can't find amazon slots from $trimmedKeywords")

        // The first price entry whose name equals the won slot is used. An unknown slot is
        // reported through wrongSlotsAction and priced at minPrice, so a bid is still produced;
        // priceList must be non-null here.
        val cpm = amazonHBData.priceList!!.data.firstOrNull { it.name == wonSlotName }?.value
                ?: run { wrongSlotsAction(wonSlotName); amazonHBData.priceList!!.minPrice }

        return Bid(cpm, BidType.BANNER, ADAPTER_NAME,
                trimmedKeywords,
                BiddingUtils.getBidLifeTimeMillis(amazonHBData.bidLifeTimeMillis),
                arrayMapOf(
                        "AMAZON_CREATIVE_ID" to creativeId,
                        "AMAZON_FULL_KEYWORDS" to trimmedKeywords,
                        "IS_AMAZON_BANNER" to true,
                        "BIDDING_TIER_NAME" to AmazonUtils.getBannerTierName(trimmedKeywords),
                        "AMAZON_REVENUE" to cpm / 1000,
                        "AMAZON_MOPUB_AD_UNIT_ID" to amazonHBData.mopubLoadId))
    }

    override val tag: String get() = "AmazonBannerHeaderBiddingAdapterV3"

    override val tierName: String get() = "Amazon"

    companion object {
        /**
         * Computed once when the companion loads; canonicalName is nullable in Java, hence the !!.
         */
        private val ADAPTER_NAME: String = AmazonBannerBiddingAd::class.java.canonicalName!!
        const val AMAZON_AD_WIDTH = 320
        const val AMAZON_AD_HEIGHT = 50
    }
}
