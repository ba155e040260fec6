package app.ads.amazon

import ads.headerbidding.FacebookBidProvider
import adsource.AdSourceLoader
import androidx.collection.arrayMapOf
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid2
import bidrequest.BidRequestBuilder
import bidrequest.DeviceUtils
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import com.facebook.biddingkit.gen.BidWithNotification
import com.miteza.nativeads.FacebookNativeBiddingAd
import e10.n_2
import hbdata.FacebookHBData
import reporting.FacebookBidReporter
import nativeads.NativeAdSourceType
import utils.AdapterUtils
import utils.FacebookBidUtils
import utils.PlacementUtils

/**
 * Facebook native bidding loader. It reuses Bid2 but has no price list, slot lookup or creative
 * id.
 */
class AmazonFacebookHeaderBiddingAdapter(
        private val facebookHBData: FacebookHBData,
        private val facebookKeywordsProvider: FacebookBidProvider,
        private val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid2> {

    private val adType = AdapterUtils.toAdType(nativeAdSourceType)

    /**
     * This is used only as the log tag. Bids carry nativeAdClassName as their adapter name
     * instead.
     */
    private val adapterName = "FacebookNativeHeaderBiddingAdapterV3"

    constructor(
            facebookHBData: FacebookHBData,
            nativeAdSourceType: NativeAdSourceType
    ) : this(facebookHBData, FacebookBidProvider(), nativeAdSourceType)

    private fun buildResult(bidResponse: BidWithNotification): Bid2 {
        // The price comes straight from the bid response, with no division by 1000 and no separate
        // revenue extra.
        val revenue = FacebookBidUtils.getBidPrice(bidResponse)
        // The remove callback reports this bid as won to FacebookBidReporter, using the response
        // the bid was built from.
        return Bid2(
                cost = revenue,
                format = AdFormat2.NATIVE,
                adType = adType,
                adapterClassName = nativeAdClassName,
                lifeTimeMillis = AdapterUtils.toLifeTimeMillis(facebookHBData.bidTimeout),
                creativeId = null,
                extras = arrayMapOf(
                        "FACEBOOK_BID" to bidResponse,
                        "BIDDING_TIER_NAME" to buildBidRequestUrl(),
                        "adapterNameKey" to nativeAdClassName,
                        "miteZaBidPersistentId" to System.currentTimeMillis()
                ),
                remove = { FacebookBidReporter.reportWon(bidResponse) })
    }

    /**
     * This is the only bid-request URL here that also carries the debug-mode flag. The network
     * name is always "Facebook".
     */
    private fun buildBidRequestUrl(isBidRequest: Boolean = false): String {
        return BidRequestBuilder.build(
                networkName = "Facebook",
                templateId = "Native",
                sourceType = nativeAdSourceType,
                isUseHbPublisherId = true,
                isUseVastPublisherId = false,
                hbPublisherId = facebookHBData.publisherId,
                isDebugMode = DeviceUtils.isDebugMode(),
                isBidRequest = isBidRequest
        )
    }

    override fun requestAd(
            userSex: String,
            userBirthdayTimestampMillis: Long
    ): n_2<Bid2> {
        // Both ids must be non-empty. Whitespace-only values still count as complete.
        val isPlacementComplete = facebookHBData.placementId.isNotEmpty() && facebookHBData.appId.isNotEmpty()
        return if (isPlacementComplete) {
            // The placement id is normalized before the fetch, while the error branch reports the
            // raw values.
            facebookKeywordsProvider
                    .fetchBid(
                            context = facebookHBData.context,
                            applicationPlacementId = facebookHBData.appId,
                            placementId = PlacementUtils.normalizePlacement(facebookHBData.placementId),
                            adSize = FacebookBidProvider.FacebookAdSize.AD_SIZE_NATIVE,
                            isSdkRequired = facebookHBData.isSdkEnabled
                    )
                    .C0 { response -> buildResult(response) }
        } else {
            // The message includes both raw ids so the empty one can be identified.
            n_2.g0(FacebookException(
                    "Incorrect values. placementId: ${facebookHBData.placementId}, appId: ${facebookHBData.appId}"))
        }
    }

    override fun getSlotId(): String? = nativeAdSourceType.slotId

    override fun getBidRequest(): String = buildBidRequestUrl(true)

    override fun getNetworkName(): String = "Facebook"

    override fun getPlacement(): String? = nativeAdSourceType.placement

    override fun getTag(): String = adapterName

    companion object {
        private val nativeAdClassName = FacebookNativeBiddingAd::class.java.canonicalName!!
    }
}
