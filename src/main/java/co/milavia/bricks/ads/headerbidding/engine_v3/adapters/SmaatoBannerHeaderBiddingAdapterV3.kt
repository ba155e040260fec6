/*
 * Wraps Smaato banner header bidding. getKeywords checks the publisher and ad space ids, requests
 * banner keywords from the provider and maps each result to a Bid. createBid stores the ids, a
 * tier label and the revenue in the bid's local extras.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoKeywordProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.mobileads.SmaatoBannerBidding

import io.reactivex.Observable

class SmaatoBannerHeaderBiddingAdapterV3(private val smaatoHBData: SmaatoHBData,
                                         private val keywordProvider: SmaatoKeywordProvider
) :
        BannerHeaderBiddingAdapter<Bid> {

    constructor(smaatoHBData: SmaatoHBData) :
            this(smaatoHBData, SmaatoKeywordProvider())


    private val TAG = "SmaatoBannerHeaderBiddingAdapterV3"

    /**
     * The publisher id is checked first, so when both ids are empty only the publisher error is
     * reported. Failures come out as stream errors and are not thrown.
     */
    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return when {
            smaatoHBData.publisherId.isEmpty() ->
                Observable.error(SmaatoException("publisher id is empty"))

            smaatoHBData.adspaceId.isEmpty() ->
                Observable.error(SmaatoException("ad space id id is empty"))

            else ->
                keywordProvider
                        .getKeywords(smaatoHBData.publisherId,
                                smaatoHBData.adspaceId,
                                SmaatoKeywordProvider.SmaatoAdSize.BANNER,
                                userSex,
                                userBirthdayTimestampMillis
                        )
                        .map { keywordData -> createBid(keywordData) }
        }
    }

    /**
     * SMAATO_REVENUE is the price divided by 1000, so a price of 2.5 gives 0.0025. The provider's
     * metadata is merged over the four fixed extras, and any matching keys take the metadata
     * value.
     */
    private fun createBid(keywordData: SmaatoKeywordProvider.SmaatoKeywordsData): Bid {
        return Bid( price = keywordData.price,
                bidType = BidType.BANNER,
                adapterName = ADAPTER_NAME,
                keywords = keywordData.keywords,
                lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(smaatoHBData.bidLifeTimeMillis),
                customLocalExtras = ArrayMap<String, Any>(4)
                        .apply {
                            putAll(arrayOf("BIDDING_TIER_NAME" to "Smaato HB",
                                    "SMAATO_PUBLISHER_ID" to smaatoHBData.publisherId,
                                    "SMAATO_REVENUE" to keywordData.price / 1000,
                                    "SMAATO_AD_SPACE_AD" to smaatoHBData.adspaceId))
                        } + keywordData.metadata)
    }


    override val tierName: String get() = "Smaato"

    override val tag: String get() = TAG

    companion object {
        /**
         * Resolved once for the class and shared by every bid this adapter creates.
         */
        private val ADAPTER_NAME = SmaatoBannerBidding::class.java.canonicalName!!
    }
}
