/*
 * Turns native-slot bid responses into Bid objects and picks, for each response, which adapter
 * class will render it. requestBids passes the publisher id, meta app id, API key and user sex to
 * the DynamicUnitRequest, then maps each response through createBid. createBid sorts the response
 * into a subtype with resolveAdSubType and maps that subtype to one of four adapter class names.
 * It then builds the Bid with the net revenue, a tier name and the extras. The NativeAdSourceType
 * given at construction fixes the ad type, source id and placement, and is part of every tier
 * name.
 */
package nimbus

import adutils.AdapterUtils
import androidx.collection.arrayMapOf
import co.`milavia`.bricks.ads.AdType
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import com.adsbynimbus.openrtb.response.BidResponse
import assertions.Assertions
import adsource.AdSourceLoader
import app.ads.nimbus.DynamicUnitRequest
import app.ads.nimbus.PartnerRevenueCalculator
import nativeads.NativeAdSourceType
import adapter.nimbus.AdFormat2 as AdSubType
import adapter.nimbus.NimbusNativeAuto
import adapter.nimbus.NimbusNativeFixed
import adapter.nimbus.NimbusNativeFlex
import adapter.nimbus.NimbusNativeLandscape
import hbdata.NimbusHBData
import bidding.AdPartner
import io.reactivex.Observable
import sizes.AdSize
import bidrequest.BidRequestBuilder
import device.DeviceUtils

class NimbusNativeAdapter(
    private val nimbusHBData: NimbusHBData,
    private val nativeAdSourceType: NativeAdSourceType,
    private val keywordProvider: DynamicUnitRequest
) :
    AdSourceLoader<Bid> {

    override val tag = "NimbusNativeHeaderBiddingAdapterV3"

    /**
     * This value is computed once, so every Bid from this adapter carries the same AdType,
     * whatever subtype its response resolves to.
     */
    private val adType: AdType = AdapterUtils.toAdType(nativeAdSourceType)

    override fun getSourceId() = nativeAdSourceType.sourceId

    override fun getNetworkName() = "Nimbus"

    override fun getPlacement() = nativeAdSourceType.placement

    /**
     * A request-time tier name has no subtype yet, and buildRequestParams turns the null into an
     * empty string.
     */
    override val bidRequestParams: String
        get() = buildRequestParams(true, "Nimbus", null)

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        return keywordProvider.requestKeywords(
            nimbusHBData.context,
            nimbusHBData.publisherId,
            nimbusHBData.metaAppId,
            nimbusHBData.apiKey,
            userSex
        ).map(this::createBid)
    }

    /**
     * The order of checks matters. Video wins first, then MREC is tested before interstitial, so a
     * "static" response matching the MREC size with ad.is_interstitial == 1 is classed as MREC. An unknown ad.type
     * reports an assertion failure, and if that returns, the result falls back to NATIVE so a bid
     * is still built.
     */
    private fun resolveAdSubType(ad: BidResponse): AdSubType {
        val isVideo = ad.type == "video"
        // Only is_interstitial == 1 counts, so a static response with 0 or any other value is
        // interstitial only through the MREC check below.
        val isInterstitial = ad.type == "static" && ad.is_interstitial == 1
        // Both dimensions must match, so a static response at the MREC width but a different
        // height is not MREC.
        val isMREC =
            ad.type == "static" && ad.width == AdSize.MREC.width && ad.height == AdSize.MREC.height
        val subType = when {
            isVideo -> AdSubType.VAST
            isMREC -> AdSubType.MREC
            isInterstitial -> AdSubType.INTERSTITIAL
            ad.type == "native" -> AdSubType.NATIVE
            else -> {
                Assertions.fail("Unknown ad type: ${ad.type}, adId: ${ad.crid}")
                AdSubType.NATIVE
            }
        }
        return subType
    }

    /**
     * The subtype decides two things: the adapter class name and the analytics name in the per-bid
     * tier name. The tier name uses the response's own network instead of the fixed "Nimbus".
     */
    private fun createBid(ad: BidResponse): Bid {
        val adSubType = resolveAdSubType(ad)
        val adapterClassName = getAdapterClassName(adSubType)
        val netRevenue = PartnerRevenueCalculator.calculateNetRevenue(
            ad.bid_raw,
            ad.network,
            nimbusHBData.scaleRate,
            nimbusHBData.netPartners
        )
        // Revenue extras are divided by 1000, while the Bid keeps the undivided net revenue. For
        // example, a net revenue of 1500.0 is stored as 1.5. A null metaAppId is stored as an
        // empty string in the extras.
        return Bid(
            netRevenue,
            AdFormat2.NATIVE,
            adType,
            adapterClassName,
            AdapterUtils.getBidExpirationTime(
                nimbusHBData.bidExpiration
            ),
            ad.crid,
            arrayMapOf(
                "BIDDING_TIER_NAME" to buildRequestParams(false, ad.network, adSubType.analyticsName),
                "HEADER_BIDDING_TYPE" to AdPartner.NIMBUS,
                "adapterNameKey" to adapterClassName,
                "NIMBUS_PUBLISHER_ID" to nimbusHBData.publisherId,
                "NIMBUS_API_KEY" to nimbusHBData.apiKey,
                "NIMBUS_META_APP_ID" to (nimbusHBData.metaAppId ?: ""),
                "NIMBUS_BID_RESPONSE" to ad,
                "NIMBUS_NET_REVENUE" to netRevenue / 1000.0,
                "AD_GROSS_REVENUE" to ad.bid_raw / 1000.0,
                "miteZaBidPersistentId" to System.currentTimeMillis()
            )
        )
    }

    /**
     * This when has no else branch, so adding a subtype breaks compilation here until the new
     * subtype gets a class name.
     */
    private fun getAdapterClassName(adSubType: AdSubType): String {
        return when (adSubType) {
            AdSubType.INTERSTITIAL -> interstitialAdapterName
            AdSubType.MREC -> mrecAdapterName
            AdSubType.VAST -> vastAdapterName
            AdSubType.NATIVE -> nativeAdapterName
        }
    }


    /**
     * Unlike the banner adapter, the arguments are passed by position, so their order must follow
     * buildTierName's parameter list. The tablet flag is read from DeviceUtils each time a tier
     * name is built.
     */
    private fun buildRequestParams(
        isBidRequest: Boolean,
        networkName: String,
        adSubType: String?
    ) = BidRequestBuilder.buildTierName(
        networkName,
        "Native",
        nativeAdSourceType,
        adSubType ?: "",
        "Nimbus",
        true,
        false,
        nimbusHBData.testMode,
        DeviceUtils.isTablet(),
        isBidRequest
    )

    /**
     * Each !! fails when the companion loads if one of the four classes has no canonical name.
     */
    companion object {
        private val mrecAdapterName = NimbusNativeLandscape::class.java.canonicalName!!
        private val vastAdapterName = NimbusNativeAuto::class.java.canonicalName!!
        private val interstitialAdapterName = NimbusNativeFixed::class.java.canonicalName!!
        private val nativeAdapterName = NimbusNativeFlex::class.java.canonicalName!!
    }
}
