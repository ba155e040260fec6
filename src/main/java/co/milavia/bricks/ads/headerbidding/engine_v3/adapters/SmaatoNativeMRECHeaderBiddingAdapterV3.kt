/*
 * Turns Smaato keyword-provider results into native MREC bids for the header-bidding engine.
 * getKeywords checks the publisher and ad space ids and asks the provider for MREC keywords. Each
 * emitted result goes through createBid, which packs the price, keywords, lifetime and a metadata
 * map into a Bid. The native ad source type given at construction picks the tier and source names
 * that are reported.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoKeywordProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.nativeads.SmaatoMRECBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

class SmaatoNativeMRECHeaderBiddingAdapterV3(
    private val smaatoHBData: SmaatoHBData,
    private val keywordProvider: SmaatoKeywordProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter<Bid> {

    override val tag = "SmaatoNativeMRECHeaderBiddingAdapterV3"

    /**
     * Builds a default SmaatoKeywordProvider, so only the primary constructor lets callers supply
     * one.
     */
    constructor(smaatoHBData: SmaatoHBData, nativeAdSourceType: NativeAdSourceType) : this(
        smaatoHBData, SmaatoKeywordProvider(), nativeAdSourceType
    )

    /**
     * Bad ids come back as an error Observable rather than a thrown exception. The publisher id is
     * checked first, so if both ids are empty the error names the publisher id.
     */
    override fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> =
        when {
            smaatoHBData.publisherId.isEmpty() ->
                Observable.error(SmaatoException("publisher id is empty"))
            smaatoHBData.adspaceId.isEmpty() ->
                Observable.error(SmaatoException("ad space id is empty"))
            else ->
                keywordProvider.getKeywords(
                    smaatoHBData.publisherId, smaatoHBData.adspaceId, SmaatoKeywordProvider.SmaatoAdSize.MREC,
                    userSex, userBirthdayTimestampMillis
                ).map { createBid(it) }
        }

    /**
     * With the + operator, entries from keywordData.metadata replace the fixed keys on a clash.
     * SMAATO_REVENUE is the price divided by 1000.
     */
    private fun createBid(keywordData: SmaatoKeywordProvider.SmaatoKeywordsData): Bid = Bid(
        keywordData.price,
        BidType.NATIVE_MREC,
        ADAPTER_NAME,
        keywordData.keywords,
        BiddingUtils.getBidLifeTimeMillis(smaatoHBData.bidLifeTimeMillis),
        arrayMapOf(
            "BIDDING_TIER_NAME" to resolveTierName(),
            "SMAATO_PUBLISHER_ID" to smaatoHBData.publisherId,
            "SMAATO_REVENUE" to keywordData.price / 1000,
            "SMAATO_AD_SPACE_AD" to smaatoHBData.adspaceId
        ) + keywordData.metadata
    )

    /**
     * This when has no else branch, so a new NativeAdSourceType subtype will not compile here
     * until it gets its own tier name.
     */
    private fun resolveTierName(): String = when(nativeAdSourceType) {
        NativeAdGallerySourceType, NativeAdNewGallerySourceType -> "Smaato HB Native MREC"
        NativeAdCommentsSourceType -> "Smaato HB Native Comments MREC"
    }

    override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

    /**
     * This tier name comes from the source type's lookup and is separate from the
     * BIDDING_TIER_NAME value that resolveTierName puts in the metadata.
     */
    override val tierName: String get() = nativeAdSourceType.getBiddingAdapterTierNameBySource("SmaatoMREC")

    companion object {
        // The canonical name of SmaatoMRECBiddingAd, set as the adapter name on every bid.
        private val ADAPTER_NAME = SmaatoMRECBiddingAd::class.java.canonicalName!!
    }

}
