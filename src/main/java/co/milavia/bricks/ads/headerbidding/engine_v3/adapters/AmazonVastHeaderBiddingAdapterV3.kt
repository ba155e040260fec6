/*
 * Requests Amazon VAST header-bidding keywords for one configured slot and turns each result into
 * a priced native VAST Bid. The constructor builds one AmazonVastKeywordsProvider from the HB data
 * and VAST settings. getKeywords maps each provider result in four steps: it pulls the
 * "amznslots:" value out of the keywords, prices it from amazonHBData.priceList, builds the VAST
 * markup and tier name, and packs them into the bid's local extras. The native ad source type
 * decides which ad class name, tier name and source name the bid carries.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonVastKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.nativeads.AmazonFreeScrollVastBiddingAd
import com.mopub.nativeads.AmazonNativeVastBiddingAd
import com.mopub.nativeads.AmazonVastCommentsBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

class AmazonVastHeaderBiddingAdapterV3(
    private val amazonHBData: AmazonHBData,
    private val amazonVastHBSettings: AmazonVastHBSettings,
    private val wrongSlotsAction: (slot: String) -> Unit,
    private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter<Bid> {

    private val amazonKeywordsProvider: AmazonVastKeywordsProvider =
        AmazonVastKeywordsProvider(
            appKey = amazonHBData.appId,
            context = amazonHBData.context,
            testAdModeEnabled = amazonHBData.testAdModeAvailable,
            amazonVastHBSettings = amazonVastHBSettings
        )

    override fun getKeywords(
        mopubId: String, userSex: String, userBirthdayTimestampMillis: Long
    ): Observable<Bid> {
        // With no slot id the returned stream fails at once and the provider is never asked.
        return if (amazonHBData.slotId.isEmpty()) {
            Observable.error(AmazonException("slot id is empty"))
        } else {
            amazonKeywordsProvider
                .getKeywords(amazonHBData.slotId)
                .map { model ->
                    val keywords = model.keywords.trim(',')
                    // An exception thrown inside map reaches the subscriber as onError on the
                    // returned Observable, so a result without a slot parameter ends the stream
                    // instead of producing a bid.
                    val slot = BiddingUtils.getKeywordsParam(keywords, "amznslots:")
                        ?: throw IllegalArgumentException("can't find amazon vast slots from $keywords")
                    // priceList must be set before keywords are requested; the !! throws when it
                    // is null, and that exception also surfaces as onError.
                    val price = amazonHBData.priceList!!
                        .data
                        .find { it.name == slot }?.value ?: run {
                        // A slot missing from the price list is reported through the callback each
                        // time it is seen, and the bid is then priced at the list's minPrice
                        // instead of being dropped.
                        wrongSlotsAction(slot)
                        amazonHBData.priceList!!.minPrice
                    }
                    Bid(
                        price = price,
                        bidType = BidType.NATIVE_VAST,
                        adapterName = getAdapterName(),
                        keywords = keywords,
                        lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(amazonHBData.bidLifeTimeMillis),
                        customLocalExtras = ArrayMap<String, Any?>(6).apply {
                            // The keys read by the ad class named in adapterName; AMAZON_REVENUE
                            // is the same price divided by 1000.
                            putAll(
                                arrayOf(
                                    "AMAZON_CREATIVE_ID" to model.creativeId,
                                    "AMAZON_FULL_KEYWORDS" to keywords,
                                    "AMAZON_VAST_ADM" to provideVastAdm(keywords),
                                    "AMAZON_REVENUE" to price / 1000,
                                    "BIDDING_TIER_NAME" to resolveTierName(keywords),
                                    "AMAZON_MOPUB_AD_UNIT_ID" to amazonHBData.mopubLoadId
                                )
                            )
                        }
                    )
                }
        }
    }

    /**
     * Comments placement is checked first, so the global free-scroll flag only matters for the
     * other source types; the flag is read on each call.
     */
    private fun getAdapterName() = if (nativeAdSourceType is NativeAdCommentsSourceType)
        AmazonVastCommentsBiddingAd::class.java.canonicalName!!
    else if (GarlaVelParamsProxy.isVerticalFreeScrollEnabled)
            AmazonFreeScrollVastBiddingAd::class.java.canonicalName!!
    else
        AmazonNativeVastBiddingAd::class.java.canonicalName!!

    private fun provideVastAdm(keywords: String): String {
        return AmazonUtils
            .getVastAdm(
                url = amazonVastHBSettings.vastUrl,
                params = amazonVastHBSettings.vastUrlParams,
                keywords = keywords
            )
    }

    /**
     * Both gallery source types share the native tier-name rule, and the comments type uses its
     * own rule.
     */
    private fun resolveTierName(keywords: String) = when (nativeAdSourceType) {
        NativeAdGallerySourceType,
        NativeAdNewGallerySourceType -> AmazonUtils.getVastNativeTierName(keywords)
        NativeAdCommentsSourceType -> AmazonUtils.getVastCommentsTierName(keywords)
    }

    override val tag: String get() = "AmazonVastHeaderBiddingAdapterV3"

    override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

    /**
     * The tier name comes from the source type applied to the fixed "AmazonVAST" label, so
     * adapters for different placements report different tiers.
     */
    override val tierName: String get() =
        nativeAdSourceType.getBiddingAdapterTierNameBySource("AmazonVAST")
}
