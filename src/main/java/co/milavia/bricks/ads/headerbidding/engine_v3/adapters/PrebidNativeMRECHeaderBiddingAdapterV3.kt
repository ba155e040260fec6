/*
 * Turns Prebid targeting keywords into a stream of native MREC bids. getKeywordsInternal first
 * requires a non-empty MoPub load id, then passes each bidder suffix found by
 * PrebidUtils.filterBiddersKeys to mapKeywordsToBid. It emits every bid that survives, then
 * completes, or fails if none survive. Each bid carries its keywords joined into one string, plus
 * extras that include a tier name chosen by the native ad source type.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.common.adapters.PrebidNativeMRECHeaderBiddingAdapterBase
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidUtils

import com.mopub.nativeads.PrebidMRECBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

class PrebidNativeMRECHeaderBiddingAdapterV3(
    private val prebidHBData: PrebidHBData,
    prebidKeywordsProvider: PrebidKeywordsProvider,
    nativeAdSourceType: NativeAdSourceType
) : PrebidNativeMRECHeaderBiddingAdapterBase<Bid>(prebidHBData, prebidKeywordsProvider, nativeAdSourceType) {

    /**
     * Builds the keywords provider from the account id in prebidHBData.
     */
    constructor(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType) : this(
        prebidHBData,
        PrebidKeywordsProvider(prebidHBData.accountId),
        nativeAdSourceType
    )

    override fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<Bid> = Observable
        .create { emitter ->
            if (prebidHBData.mopubLoadId.isEmpty()) {
                // tryOnError does not raise an error if the subscriber is already disposed; the
                // return stops any bids from being emitted.
                emitter.tryOnError(PrebidException("prebid bidding mopub id is null"))
                return@create
            }
            val bidsList = PrebidUtils.filterBiddersKeys(keywordsMap)
                .values
                .mapNotNull {
                    mapKeywordsToBid(it, keywordsMap)
                }

            // No usable bidder is reported as an error rather than as an empty completed stream.
            if (bidsList.isEmpty()) {
                emitter.tryOnError(PrebidException("empty keywords"))
                return@create
            }
            bidsList.forEach(emitter::onNext)
            emitter.onComplete()
        }

    private fun mapKeywordsToBid(suffix: String, keywordsMap: Map<String, String>): Bid? {
        val filteredMap =
            PrebidUtils.mapBiddingKeywordsBySuffix(suffix, keywordsMap, prebidHBData.maxKeyLength)
        // Returning null makes mapNotNull drop this bidder.
        if (filteredMap.isEmpty() || !PrebidUtils.containsAllNecessary(filteredMap)) return null
        // The price must parse as a number: "1.50" gives 1.5, while "abc" gives null and drops the
        // bidder.
        val value = (filteredMap["hb_pb"] ?: return null).toDoubleOrNull() ?: return null
        // The unsuffixed hb_adomain value is copied into this bidder's map; if it is mapped to
        // null, an empty string is stored.
        if (keywordsMap.containsKey("hb_adomain")) {
            filteredMap["hb_adomain"] = keywordsMap["hb_adomain"].orEmpty()
        }
        // hb_adm and hb_nurl are left out of the string, so {hb_pb=1.50, hb_size=300x250} gives
        // "hb_pb:1.50,hb_size:300x250".
        val fullKeywords = filteredMap
            .filter { it.key != "hb_adm" && it.key != "hb_nurl" }
            .entries.joinToString(",") {
                "${it.key}:${it.value}"
            }
        return Bid(
            value,
            BidType.NATIVE_MREC,
            ADAPTER_NAME,
            fullKeywords,
            BiddingUtils.getBidLifeTimeMillis(prebidHBData.bidLifeTimeMillis),
            arrayMapOf(
                "PREBID_FULL_KEYWORDS" to fullKeywords,
                "BIDDING_TIER_NAME" to resolveTierName(suffix),
                "PREBID_MOPUB_AD_UNIT_ID" to prebidHBData.mopubLoadId
            )
        )
    }

    /**
     * Both gallery types share one tier naming, while comments use another.
     */
    private fun resolveTierName(suffix: String): String = when (nativeAdSourceType) {
        NativeAdGallerySourceType,
        NativeAdNewGallerySourceType ->
            PrebidUtils.getNativeTierName(suffix)

        NativeAdCommentsSourceType ->
            PrebidUtils.getNativeCommentsTierName(suffix)
    }

    override val tag: String get() = "PrebidNativeMRECHeaderBiddingAdapterV3"

    private companion object {
        val ADAPTER_NAME = PrebidMRECBiddingAd::class.java.canonicalName!!
    }
}
