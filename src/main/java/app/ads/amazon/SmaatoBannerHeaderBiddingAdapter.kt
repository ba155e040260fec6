/*
 * Requests Smaato banner bids and wraps each one as a banner Bid. requestBids checks that the
 * publisher and ad space ids are set, then asks SmaatoBidProvider for a BANNER-sized bid.
 * createBid maps each UBBid into a Bid whose extras carry the Smaato ids, revenue, naming data and
 * the bid's own metadata. buildAdapterName gives both the bid-request name and the tier name
 * stored on each bid.
 */
package app.ads.amazon

import adapters.HeaderBiddingAdapter
import androidx.collection.ArrayMap
import app.ads2.AdNetwork
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.miteza.SmaatoBannerInHouseBidding
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import app.ads.bidding.Bid
import app.ads.bidding.AdFormat2
import com.smaato.sdk.ub.UBBid
import hbdata.SmaatoHBData
import io.reactivex.Observable
import bidrequest.BidRequestBuilder
import bidding.AdPartner
import ads.headerbidding.SmaatoBidProvider
import adutils.AdapterUtils

/**
 * Resolved once at file load and shared by every adapter instance.
 */
private val bannerAdClassName: String = SmaatoBannerInHouseBidding::class.java.canonicalName!!

class SmaatoBannerHeaderBiddingAdapter(
    private val smaatoHBData: SmaatoHBData,
    private val keywordProvider: SmaatoBidProvider,
) : HeaderBiddingAdapter<Bid> {

    private val adapterName = "SmaatoBannerHeaderBiddingAdapterV3"

    /**
     * This convenience constructor creates its own SmaatoBidProvider.
     */
    constructor(smaatoHBData: SmaatoHBData) : this(smaatoHBData, SmaatoBidProvider())

    override val tag: String
        get() = adapterName

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // The publisher id is checked before the ad space id, so when both are empty only the
        // publisher error is reported, and no fetch starts on either error.
        if (smaatoHBData.publisherId.isEmpty()) {
            return Observable.error(SmaatoException("publisher id is empty"))
        }
        if (smaatoHBData.adSpaceId.isEmpty()) {
            return Observable.error(SmaatoException("ad space id id is empty"))
        }
        return keywordProvider
                .fetchBid(
                        publisherId = smaatoHBData.publisherId,
                        adSpaceId = smaatoHBData.adSpaceId,
                        size = SmaatoBidProvider.SmaatoAdSize.BANNER,
                        userSex = userSex,
                        userBirthdayTimestamp = userBirthdayTimestampMillis,
                )
                .map(this::createBid)
    }

    /**
     * Revenue is the bid price divided by 1000; for example, 2.5 gives 0.0025. Adding the metadata
     * with + builds a new map in which metadata entries replace any extras that share a key. The
     * impression id is left null.
     */
    private fun createBid(keywordData: UBBid): Bid {
        val bidPrice = keywordData.getBidPrice()
        val adFormat = AdFormat2.BANNER
        val adType = AdType.BANNER
        val expiredAt = AdapterUtils.getBidExpirationTime(smaatoHBData.bidExpiration)

        val extras = ArrayMap<String, Any>(8).apply {
            putAll(arrayOf(
                "SMAATO_PUBLISHER_ID" to smaatoHBData.publisherId,
                "SMAATO_REVENUE" to keywordData.getBidPrice() / 1000,
                "SMAATO_AD_SPACE_AD" to smaatoHBData.adSpaceId,
                "BIDDING_TIER_NAME" to buildAdapterName(false),
                "HEADER_BIDDING_TYPE" to AdPartner.SMAATO,
                "adapterNameKey" to bannerAdClassName,
                "miteZaBannerAdType" to AdNetwork.SmaatoHB,
                "miteZaBidPersistentId" to System.currentTimeMillis(),
            ))
        } + keywordData.getMetadata()
        return Bid(bidPrice, adFormat, adType, bannerAdClassName, expiredAt, null, extras)
    }

    override val bidRequestParams: String
        get() = buildAdapterName(true)

    /**
     * The bid-request name and the tier name differ only in isBidRequest.
     */
    private fun buildAdapterName(isBidRequest: Boolean): String {
        return BidRequestBuilder.buildName(
                product = "Smaato",
                type = "Banner",
                isHeaderBidding = true,
                isBidRequest = isBidRequest,
        )
    }
}
