/*
 * Builds a Prebid native ad unit for a social content feed and hands it to the shared auction in
 * PrebidNativeHeaderBiddingAdapterBase. requestBids sets the context and placement, adds an
 * impression tracker and six request assets, then passes an optional buyer id token. addCacheId
 * and createAd override hooks of the base class: the first copies the cache id into a bid's
 * keywords, and the second delegates to NativeAdFactory. className is the adapter name that
 * NativeAdFactory uses for bids where isFacebookBid is false.
 */
package app.ads.amazon

import ads.headerbidding.PrebidKeywordsProvider
import app.ads.bidding.Bid
import co.`milavia`.bricks.ads.miteza.nativead.PrebidNativeInHouseBiddingAd
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import bidrequest.BidRequestBuilder
import device.DeviceUtils
import io.reactivex.Observable
import hbdata.PrebidHBData
import org.prebid.mobile.NativeAdUnit
import org.prebid.mobile.NativeAssetsHelper
import org.prebid.mobile.NativeDataAsset
import org.prebid.mobile.NativeEventTracker
import org.prebid.mobile.NativeImageAsset
import org.prebid.mobile.NativeTitleAsset
import org.prebid.mobile.ResultCode
import assertions.Assertions
import nativeads.NativeAdSourceType
import sources.NativeAdSourceTypeFixedScroll
import sources.NativeAdSourceTypeFreeScroll

/**
 * Native header bidding through PrebidNativeHeaderBiddingAdapterBase; this class supplies the ad
 * unit, the cache-id hook and the Bid factory.
 */
class PrebidNativeAdapter(
    private val prebidHBData: PrebidHBData,
    prebidKeywordsProvider: PrebidKeywordsProvider,
    nativeAdSourceType: NativeAdSourceType
) : PrebidNativeHeaderBiddingAdapterBase(prebidHBData, prebidKeywordsProvider, nativeAdSourceType) {

    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this(
        prebidHBData,
        PrebidKeywordsProvider(prebidHBData),
        nativeAdSourceType
    )

    override val tag: String get() = adapterTag

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        val nativeAdUnit = NativeAdUnit(prebidHBData.configId).apply {
            setContextType(NativeAdUnit.CONTEXT_TYPE.SOCIAL_CENTRIC)
            setPlacementType(NativeAdUnit.PLACEMENTTYPE.CONTENT_FEED)
            setContextSubType(NativeAdUnit.CONTEXTSUBTYPE.GENERAL_SOCIAL)
        }

        val eventTrackers = arrayListOf(NativeEventTracker.EVENT_TRACKING_METHOD.IMAGE,
                                        NativeEventTracker.EVENT_TRACKING_METHOD.JS)

        // Any exception from addEventTracker is returned as an error Observable instead of being
        // thrown. The error uses the exception message when there is one and
        // INVALID_NATIVE_REQUEST otherwise.
        try {
            nativeAdUnit.addEventTracker(NativeEventTracker(NativeEventTracker.EVENT_TYPE.IMPRESSION, eventTrackers))
        } catch (e: Exception) {
            return Observable.error(e.message?.let { PrebidException(it) }
                                         ?: PrebidException(ResultCode.INVALID_NATIVE_REQUEST))
        }

        addNativeAssets(nativeAdUnit)

        // The Facebook buyer id is only sent for feed placements.
        return requestBidsWithBuyerId(userSex, userBirthdayTimestampMillis, nativeAdUnit,
                                      if (nativeAdSourceType is NativeAdSourceTypeFixedScroll
                                          || nativeAdSourceType is NativeAdSourceTypeFreeScroll
                                      ) {
                                          // Null is passed when the feature is off or the
                                          // placement is not a feed. An empty token is still
                                          // passed on and is only logged as a warning.
                                          if (DeviceUtils.isFacebookEnabled) {
                                              DeviceUtils.getFacebookBuyerIdHolder().buyerIdProvider().also {
                                                  if (it.isNullOrEmpty()) {
                                                      Assertions.warn("Empty facebook prebid buyerId token!")
                                                  }
                                              }
                                          } else null
                                      } else null
        )
    }

    /**
     * The icon, title and main image are marked required, and the title length is set to 140. The
     * sponsored, description and call-to-action data assets are added without setRequired.
     */
    private fun addNativeAssets(adUnit: NativeAdUnit) {
        val icon = NativeImageAsset(10, 10).apply {
            setImageType(NativeImageAsset.IMAGE_TYPE.ICON)
            setRequired(true)
        }

        val title = NativeTitleAsset().apply {
            setRequired(true)
            setLength(140)
        }

        val image = NativeImageAsset(50, 50).apply {
            setImageType(NativeImageAsset.IMAGE_TYPE.MAIN)
            setRequired(true)
        }

        val sponsored = NativeDataAsset().apply {
            setDataType(NativeDataAsset.DATA_TYPE.SPONSORED)
        }

        val description = NativeDataAsset().apply {
            setDataType(NativeDataAsset.DATA_TYPE.DESC)
        }

        val callToAction = NativeDataAsset().apply {
            setDataType(NativeDataAsset.DATA_TYPE.CTATEXT)
        }

        NativeAssetsHelper.setRequestAssets(adUnit, icon, title, image, sponsored, description, callToAction)
    }

    override val bidRequestParams: String get() = buildAdName()

    /**
     * This has no prefix variant, unlike the other adapters, because received native bids are
     * named by NativeAdFactory.
     */
    private fun buildAdName() = BidRequestBuilder.build(
        adNetworkName = "Prebid",
        bidType = "Native",
        nativeAdSourceType = nativeAdSourceType,
        isMediation = true,
        isFullscreen = false,
        isMaxMediation = prebidHBData.isMaxMediationEnabled,
        isTestBid = true
    )

    override fun getNetworkName(): String = "PrebidNative"

    /**
     * When the response has NativeAdUnitCacheId, the id is copied and the method returns true.
     * Otherwise it returns false and leaves filteredKeywords untouched.
     */
    override fun addCacheId(
        filteredKeywords: MutableMap<String, String>,
        keywordsMap: Map<String, String>
    ): Boolean = keywordsMap["NativeAdUnitCacheId"]?.let { cacheId ->
        filteredKeywords["NativeAdUnitCacheId"] = cacheId
        true
    } ?: false

    /**
     * Forwards to NativeAdFactory together with this adapter's source type and its MAX mediation
     * flag.
     */
    override fun createAd(
        price: Double,
        lifeTimeMs: Long,
        fullKeywords: String,
        keywordsMap: Map<String, String>,
        adNetworkName: String,
        isFacebookBid: Boolean,
        adm: String?
    ) = NativeAdFactory.createAd(
        price,
        lifeTimeMs,
        fullKeywords,
        adNetworkName,
        isFacebookBid,
        adm,
        nativeAdSourceType,
        prebidHBData.isMaxMediationEnabled
    )

    companion object {
        // This is public because NativeAdFactory uses it as the adapter name for bids where
        // isFacebookBid is false.
        val className: String = PrebidNativeInHouseBiddingAd::class.java.canonicalName!!
    }

    private val adapterTag = "PrebidNativeHeaderBiddingAdapterV3"
}
