/*
 * Turns a Facebook bidding-kit response into a native Bid for the header-bidding auction.
 * requestBids checks that placementId and appId are both non-empty. It then asks the bid provider
 * for a native-size bid and maps each emitted response through buildResult. buildResult calls
 * buildBidRequestUrl with isBidRequest false to fill the tier-name extra, while bidRequestParams
 * calls it with true. The raw response goes into the Bid's extras and its remove callback, so the
 * same object carries through from fetch to win notification.
 */
package app.ads.amazon

import ads.headerbidding.FacebookBidProvider
import adsource.AdSourceLoader
import adutils.AdapterUtils
import androidx.collection.arrayMapOf
import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import bidrequest.BidRequestBuilder
import co.`milavia`.bricks.ads.headerbidding.cache.FacebookBidResponseManager
import co.`milavia`.bricks.ads.util.FacebookUtils
import device.DeviceUtils
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import com.facebook.biddingkit.gen.BidWithNotification
import com.miteza.nativeads.FacebookNativeBiddingAd
import io.reactivex.Observable
import hbdata.FacebookHBData
import nativeads.NativeAdSourceType
import utils.PlacementUtils

/**
 * Facebook native bidding loader. It reuses Bid but has no price list, slot lookup or creative
 * id.
 */
class AmazonFacebookHeaderBiddingAdapter(
        private val facebookHBData: FacebookHBData,
        private val facebookKeywordsProvider: FacebookBidProvider,
        private val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid> {

    /**
     * Derived once at construction, so every Bid from this instance carries the same ad type.
     */
    private val adType = AdapterUtils.toAdType(nativeAdSourceType)

    /**
     * Returned only as the loader tag; the Bid's adapterName is the class name from the companion
     * object, not this string.
     */
    private val adapterName = "FacebookNativeHeaderBiddingAdapterV3"

    /**
     * Creates a new FacebookBidProvider each time this constructor is used.
     */
    constructor(
            facebookHBData: FacebookHBData,
            nativeAdSourceType: NativeAdSourceType
    ) : this(facebookHBData, FacebookBidProvider(), nativeAdSourceType)

    /**
     * Takes the price from the response itself through FacebookUtils.getBidPrice. The persistent
     * id is the wall-clock time when the Bid is built, so two bids built in the same millisecond
     * share it.
     */
    private fun buildResult(bidResponse: BidWithNotification): Bid {
        val revenue = FacebookUtils.getBidPrice(bidResponse)
        // The remove callback reports this bid as won to FacebookBidResponseManager, using the response
        // the bid was built from.
        return Bid(
                cost = revenue,
                type = AdFormat2.NATIVE,
                adType = adType,
                adapterName = nativeAdClassName,
                lifeTimeMillis = AdapterUtils.getBidExpirationTime(facebookHBData.bidTimeout),
                adId = null,
                localExtras = arrayMapOf(
                        "FACEBOOK_BID" to bidResponse,
                        "BIDDING_TIER_NAME" to buildBidRequestUrl(),
                        "adapterNameKey" to nativeAdClassName,
                        "miteZaBidPersistentId" to System.currentTimeMillis()
                ),
                remove = { FacebookBidResponseManager.notifyWin(bidResponse) })
    }

    /**
     * Debug mode is read from the device on every call, so the returned string can differ between
     * calls.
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

    override fun requestBids(
            userSex: String,
            userBirthdayTimestampMillis: Long
    ): Observable<Bid> {
        // A blank value in either id fails the stream when it is subscribed, without calling the
        // provider.
        val isPlacementComplete = facebookHBData.placementId.isNotEmpty() && facebookHBData.appId.isNotEmpty()
        return if (isPlacementComplete) {
            // The placement id is normalized before the fetch, while the error message below shows
            // the raw value.
            facebookKeywordsProvider
                    .fetchBid(
                            context = facebookHBData.context,
                            appId = facebookHBData.appId,
                            placementId = PlacementUtils.normalizePlacement(facebookHBData.placementId),
                            size = FacebookBidProvider.FacebookAdSize.AD_SIZE_NATIVE,
                            isTestMode = facebookHBData.isTestMode
                    )
                    .map { response -> buildResult(response) }
        } else {
            Observable.error(FacebookException(
                    "Incorrect values. placementId: ${facebookHBData.placementId}, appId: ${facebookHBData.appId}"))
        }
    }

    override fun getSourceId(): String = nativeAdSourceType.sourceId

    override val bidRequestParams: String get() = buildBidRequestUrl(true)

    override fun getNetworkName(): String = "Facebook"

    override fun getPlacement(): String? = nativeAdSourceType.placement

    override val tag: String get() = adapterName

    companion object {
        /**
         * Resolved once when the companion is initialized and shared by all instances.
         */
        private val nativeAdClassName = FacebookNativeBiddingAd::class.java.canonicalName!!
    }
}
