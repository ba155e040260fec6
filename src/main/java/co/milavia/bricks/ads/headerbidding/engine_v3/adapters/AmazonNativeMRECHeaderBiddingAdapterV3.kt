/*
 * Does the same keyword-to-Bid conversion as the banner adapter, but for native MREC slots whose
 * tier naming depends on where the native ad is shown. getKeywords validates the slot id and the
 * ad unit id, then maps each provider response through getKeywordsInternal. That step picks the
 * won slot, prices it from the price list and asks resolveTierName for a tier based on
 * nativeAdSourceType. The same nativeAdSourceType also supplies sourceName and tierName.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.nativeads.AmazonNativeMRECBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

class AmazonNativeMRECHeaderBiddingAdapterV3(private val amazonHBData: AmazonHBData,
                                   private val wrongSlotsAction: (slotName: String) -> Unit,
                                   private val amazonKeywordsProvider: AmazonKeywordsProvider,
                                   private val nativeAdSourceType: NativeAdSourceType) : NativeHeaderBiddingAdapter<Bid> {

    /**
     * Default constructor with the Amazon MREC ad size (300x250)
     */
    constructor(amazonHBData: AmazonHBData, wrongSlotsAction: (slotName: String) -> Unit, nativeAdSourceType: NativeAdSourceType)
            : this(amazonHBData, wrongSlotsAction,
            AmazonKeywordsProvider(amazonHBData.appId, amazonHBData.testAdModeAvailable, amazonHBData.context,
                    AMAZON_AD_WIDTH, AMAZON_AD_HEIGHT), nativeAdSourceType)

    /**
     * Checks run in order: an empty slot id is reported before an empty ad unit id, and either one
     * yields an AmazonException error without calling the provider.
     */
    override fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return when {
            amazonHBData.slotId.isEmpty() -> Observable.error(AmazonException("Invalid slotId"))
            amazonHBData.mopubLoadId.isEmpty() -> Observable.error(AmazonException("Invalid moPub ad unit id"))
            else -> amazonKeywordsProvider.getKeywords(amazonHBData.slotId)
                    .map { it.getKeywordsInternal() }
        }
    }

    /**
     * The when has no else branch, so it must list every NativeAdSourceType; both gallery variants
     * share the MREC tier naming, while comments use their own.
     */
    private fun resolveTierName(keywords: String): String = when (nativeAdSourceType) {
            NativeAdGallerySourceType,
            NativeAdNewGallerySourceType -> AmazonUtils.getMrecTierName(keywords)
            NativeAdCommentsSourceType -> AmazonUtils.getMrecNativeCommentsTierName(keywords)
        }

    private fun AmazonKeywordsModel.getKeywordsInternal(): Bid {
        // Only leading and trailing commas are dropped, as in the banner adapter.
        val trimmedKeywords = keywords.trim(',')
        // A response without the amznslots: key throws here, and the exception reaches subscribers
        // as an onError.
        val wonSlotName = BiddingUtils.getKeywordsParam(trimmedKeywords, "amznslots:")
                ?: throw IllegalArgumentException("can't find amazon mrec slots from $trimmedKeywords")

        // Unknown slot names are reported via wrongSlotsAction and priced at minPrice; for a
        // repeated name, the first entry in the price list is used.
        val cpm = amazonHBData.priceList!!.data.firstOrNull { it.name == wonSlotName }?.value
                ?: run { wrongSlotsAction(wonSlotName); amazonHBData.priceList!!.minPrice }

        // Unlike the banner Bid, there is no IS_AMAZON_BANNER flag, and the tier name comes from
        // the ad source.
        return Bid(cpm, BidType.NATIVE_MREC, ADAPTER_NAME,
                trimmedKeywords,
                BiddingUtils.getBidLifeTimeMillis(amazonHBData.bidLifeTimeMillis),
                arrayMapOf(
                        "AMAZON_CREATIVE_ID" to creativeId,
                        "AMAZON_FULL_KEYWORDS" to trimmedKeywords,
                        "AMAZON_REVENUE" to cpm / 1000,
                        "BIDDING_TIER_NAME" to resolveTierName(trimmedKeywords),
                        "AMAZON_MOPUB_AD_UNIT_ID" to amazonHBData.mopubLoadId
                ))
    }

    override val sourceName: String? get() = nativeAdSourceType.biddingSourceName
    override val tierName: String get() = nativeAdSourceType.getBiddingAdapterTierNameBySource("AmazonMREC")
    override val tag: String get() = "AmazonNativeMRECHeaderBiddingAdapterV3"

    companion object {
        /**
         * Resolved once when the companion initialises; the !! is needed because canonicalName is
         * nullable.
         */
        private val ADAPTER_NAME: String = AmazonNativeMRECBiddingAd::class.java.canonicalName!!
        const val AMAZON_AD_WIDTH = 300
        const val AMAZON_AD_HEIGHT = 250
    }
}
