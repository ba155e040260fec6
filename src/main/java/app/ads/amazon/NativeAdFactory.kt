/*
 * Turns an already priced native Prebid bid into a Bid of format NATIVE, carrying the keyword
 * string, the markup and a tier name in its extras map. createAd is the only public entry point,
 * and it calls buildNativeAdName once per bid. isFacebookBid switches both the adapter name and
 * the network named in the tier, while adNetworkName is used only when that flag is false.
 */
package app.ads.amazon

import app.ads.bidding.AdFormat2
import app.ads.bidding.Bid
import bidrequest.BidRequestBuilder
import device.DeviceUtils
import encoding.KeywordEncoder
import androidx.collection.ArrayMap
import adutils.AdapterUtils
import nativeads.NativeAdSourceType

/**
 * Builds native Bids for Prebid bids and for Facebook bids received through Prebid.
 */
object NativeAdFactory {

    /**
     * Tier name for a received native bid: the SDK is fixed to Prebid and mediation to true, while
     * the network, the source type and the MAX mediation flag come from the caller.
     */
    private fun buildNativeAdName(
        adNetworkName: String,
        nativeAdSourceType: NativeAdSourceType,
        isMaxMediationEnabled: Boolean
    ) = BidRequestBuilder.build(
            adNetworkName,
            "Native",
            nativeAdSourceType = nativeAdSourceType,
            sdk = "Prebid",
            isMediation = true,
            isFullscreen = false,
            isMaxMediation = isMaxMediationEnabled
        )

    /**
     * The adapterName argument and the adapterNameKey extra are computed by the same expression,
     * so they always agree. The expiry is derived from lifeTimeMs by AdapterUtils.
     */
    fun createAd(
        price: Double,
        lifeTimeMs: Long,
        fullKeywords: String,
        adNetworkName: String,
        isFacebookBid: Boolean,
        adm: String?,
        nativeAdSourceType: NativeAdSourceType,
        isMaxMediationEnabled: Boolean
    ) = Bid(
        price,
        AdFormat2.NATIVE,
        adType = AdapterUtils.toAdType(nativeAdSourceType),
        adapterName = if (isFacebookBid) DeviceUtils.facebookAdapterName() else PrebidNativeAdapter.className,
        lifeTimeMillis = AdapterUtils.getBidExpirationTime(lifeTimeMs),
        adId = KeywordEncoder.encode(fullKeywords),
        ArrayMap<String, Any>(5).also {
            // A null adm is stored as an empty string, so this key never holds null.
            // miteZaBidPersistentId is the wall-clock time at the moment the Bid is built.
            it.putAll(
                arrayOf(
                    "PREBID_FULL_KEYWORDS" to fullKeywords,
                    "adm" to (adm ?: ""),
                    "BIDDING_TIER_NAME" to buildNativeAdName(
                        if (isFacebookBid) "Facebook" else adNetworkName,
                        nativeAdSourceType,
                        isMaxMediationEnabled
                    ),
                    "adapterNameKey" to if (isFacebookBid) DeviceUtils.facebookAdapterName() else PrebidNativeAdapter.className,
                    "miteZaBidPersistentId" to System.currentTimeMillis()
                )
            )
        })
}
