/*
 * Turns banner bid responses into Bid objects for header bidding. requestBids sends a request
 * built from nimbusHBData and maps each response it receives through createBid. createBid computes
 * the net revenue and attaches a per-bid tier name, the credentials, the raw response and the
 * revenue extras. Every bid names the same in-house banner class as its adapter. bidRequestParams
 * gives the tier name used while the request is being made.
 */
package nimbus

import adutils.AdapterUtils
import androidx.collection.arrayMapOf
import co.`milavia`.bricks.ads.AdType
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.nimbus.miteza.banner.NimbusBannerInhouse
import com.adsbynimbus.openrtb.response.BidResponse
import app.ads2.AdNetwork
import adapters.HeaderBiddingAdapter
import app.ads.nimbus.PartnerRevenueCalculator
import app.ads.nimbus.SizedNimbusRequest
import hbdata.NimbusHBData
import bidding.AdPartner
import io.reactivex.Observable
import bidrequest.BidRequestBuilder

class NimbusBannerAdapter(
    private val nimbusHBData: NimbusHBData,
    private val keywordProvider: SizedNimbusRequest
) :
    HeaderBiddingAdapter<Bid> {
    /**
     * Without an explicit request, the adapter uses a 320 by 50 request keyed "banner_position".
     */
    constructor(nimbusHbData: NimbusHBData) : this(nimbusHbData, SizedNimbusRequest("banner_position", 320, 50))

    override val tag = "NimbusBannerHeaderBiddingAdapterV3"

    /**
     * The third argument is null for banners, where the native adapter passes the meta app id
     * there. userBirthdayTimestampMillis does not reach the request.
     */
    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return keywordProvider.requestKeywords(
            nimbusHBData.context,
            nimbusHBData.publisherId,
            null,
            nimbusHBData.apiKey,
            userSex
        )
            .map(this::createBid)
    }

    /**
     * Called once for each emitted response. The expiration time and the persistent id are both
     * taken when this runs, not when the request was sent.
     */
    private fun createBid(ad: BidResponse): Bid {
        // Net revenue is scaled by the configured rate unless the network is one of the partners.
        val netRevenue = PartnerRevenueCalculator.calculateNetRevenue(
            ad.bid_raw,
            ad.network,
            nimbusHBData.scaleRate,
            nimbusHBData.netPartners
        )
        // The Bid carries the undivided net revenue, while the revenue extras are divided by 1000.
        // For example, 2500.0 is stored as 2.5. miteZaBidPersistentId is the creation time in
        // milliseconds.
        return Bid(
            netRevenue,
            AdFormat2.BANNER,
            AdType.BANNER,
            adapterClassName,
            AdapterUtils.getBidExpirationTime(
                nimbusHBData.bidExpiration
            ),
            ad.crid,
            arrayMapOf(
                "BIDDING_TIER_NAME" to buildRequestParams(false, ad.network),
                "HEADER_BIDDING_TYPE" to AdPartner.NIMBUS,
                "adapterNameKey" to adapterClassName,
                "miteZaBannerAdType" to AdNetwork.NimbusHB,
                "NIMBUS_PUBLISHER_ID" to nimbusHBData.publisherId,
                "NIMBUS_API_KEY" to nimbusHBData.apiKey,
                "NIMBUS_BID_RESPONSE" to ad,
                "NIMBUS_NET_REVENUE" to netRevenue / 1000.0,
                "AD_GROSS_REVENUE" to ad.bid_raw / 1000.0,
                "miteZaBidPersistentId" to System.currentTimeMillis()
            )
        )
    }

    /**
     * Request-time tier names use the fixed network name "Nimbus". Tier names built per bid use
     * ad.network instead.
     */
    override val bidRequestParams: String
        get() = buildRequestParams(true, "Nimbus")

    /**
     * Every tier name built here is marked as header bidding and not as fallback. Test mode
     * follows nimbusHBData.testMode, and isBidRequest tells the request-time name apart from the
     * per-bid name.
     */
    private fun buildRequestParams(isBidRequest: Boolean, networkName: String): String {
        return BidRequestBuilder.buildTierName(
            networkName,
            "Banner",
            providerName = "Nimbus",
            isHeaderBidding = true,
            isFallback = false,
            isTestMode = nimbusHBData.testMode,
            isBidRequest = isBidRequest
        )
    }

    companion object {
        /**
         * The !! makes a class without a canonical name fail as soon as the companion loads, not
         * later when a bid is built.
         */
        private val adapterClassName = NimbusBannerInhouse::class.java.canonicalName!!
    }
}
