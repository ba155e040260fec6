/*
 * Adapts the banner bid loader to the header bidding interface. requestBids passes the placement,
 * bundle and bid floor from GraviteHBData to the loader and maps each emitted BannerBid to one
 * Bid. The tier name is built the same way for the request parameters and for each bid. The two
 * differ only in the isBidRequest flag.
 */
package gravite

import adapters.HeaderBiddingAdapter
import adutils.AdapterUtils
import androidx.collection.arrayMapOf
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import app.ads2.AdNetwork
import app.bidding.BannerBidLoader
import bidding.AdPartner
import bidrequest.BidRequestBuilder
import co.`milavia`.bricks.ads.AdType
import hbdata.GraviteHBData
import io.reactivex.Observable
import rtb.BannerBid

/**
 * Header bidding for Gravite banners: each banner bid the loader wins becomes one Bid.
 */
class GraviteLoader(
    private val graviteHBData: GraviteHBData,
    private val bannerBidLoader: BannerBidLoader
) : HeaderBiddingAdapter<Bid> {

    override val tag = "GraviteBannerHeaderBiddingAdapter"

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> =
        bannerBidLoader.createBannerBidStream(
            graviteHBData.context,
            graviteHBData.placementId,
            graviteHBData.bundleId,
            graviteHBData.bidFloor
        )
            .map(this::createBid)

    /**
     * The price is the response's CPM as a Double, and the expiry comes from bidLifetime through
     * AdapterUtils. The extras keep the raw RTB response. The persistent id is the creation time
     * in milliseconds, so two bids made in the same millisecond share it.
     */
    private fun createBid(bannerBid: BannerBid): Bid {
        val response = bannerBid.response
        return Bid(
            response.pricingCPM.toDouble(),
            AdFormat2.BANNER,
            AdType.BANNER,
            tag,
            AdapterUtils.getBidExpirationTime(graviteHBData.bidLifetime),
            response.creativeId,
            arrayMapOf(
                "BIDDING_TIER_NAME" to buildRequestParams(false),
                "HEADER_BIDDING_TYPE" to AdPartner.GRAVITE,
                "adapterNameKey" to tag,
                "miteZaBannerAdType" to AdNetwork.GraviteHB,
                "GRAVITE_RTB_RESPONSE" to response,
                "miteZaBidPersistentId" to System.currentTimeMillis()
            )
        )
    }

    override val bidRequestParams: String
        get() = buildRequestParams(true)

    private fun buildRequestParams(isBidRequest: Boolean): String =
        BidRequestBuilder.buildTierName(
            "Gravite",
            "Banner",
            providerName = "Gravite",
            isHeaderBidding = true,
            isBidRequest = isBidRequest
        )
}
