/*
 * Requests Smaato MREC bids for a native source and wraps each one as a native MREC Bid.
 * requestBids validates the publisher and ad space ids, fetches an MREC-sized bid through
 * SmaatoBidProvider and maps it in createBid. The ad type, source id and placement come from the
 * NativeAdSourceType. The source type, RTB flag and MREC subtype also feed into the names from
 * buildAdapterName.
 */
package app.ads.amazon

import adsource.AdSourceLoader
import androidx.collection.ArrayMap
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import app.ads.bidding.Bid
import app.ads.bidding.AdFormat2
import com.miteza.nativeads.SmaatoMrecNativeAd
import com.smaato.sdk.ub.UBBid
import hbdata.SmaatoHBData
import io.reactivex.Observable
import bidrequest.BidRequestBuilder
import ads.headerbidding.SmaatoBidProvider
import nativeads.NativeAdSourceType
import adutils.AdapterUtils

/**
 * Resolved once at file load and used both as the Bid's adapter class and as the adapterNameKey
 * extra.
 */
private val nativeAdClassName = SmaatoMrecNativeAd::class.java.canonicalName!!

class SmaatoNativeHeaderBiddingAdapter(
    private val smaatoHBData: SmaatoHBData,
    private val keywordProvider: SmaatoBidProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : AdSourceLoader<Bid> {
    /**
     * Derived once from the source type and attached to every Bid this adapter builds.
     */
    private val adType: AdType = AdapterUtils.toAdType(nativeAdSourceType)

    private val adapterName = "SmaatoNativeMRECHeaderBiddingAdapterV3"

    constructor(smaatoHBData: SmaatoHBData, nativeAdSourceType: NativeAdSourceType) : this(
            smaatoHBData,
            SmaatoBidProvider(),
            nativeAdSourceType
    )

    override fun requestBids(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
        // The publisher id is checked first, so when both ids are empty only its error is
        // reported, and either failure returns an error without fetching.
        if (smaatoHBData.publisherId.isEmpty()) {
            return Observable.error(SmaatoException("publisher id is empty"))
        }
        if (smaatoHBData.adSpaceId.isEmpty()) {
            return Observable.error(SmaatoException("ad space id is empty"))
        }
        return keywordProvider
                .fetchBid(
                        publisherId = smaatoHBData.publisherId,
                        adSpaceId = smaatoHBData.adSpaceId,
                        size = SmaatoBidProvider.SmaatoAdSize.MREC,
                        userSex = userSex,
                        userBirthdayTimestamp = userBirthdayTimestampMillis,
                )
                .map(this::createBid)
    }

    /**
     * Revenue is the bid price divided by 1000; for example, 2.5 gives 0.0025. The capacity of 6
     * matches the six entries. Adding the metadata with + yields a new map in which metadata wins
     * on any key clash, and the impression id is left null.
     */
    private fun createBid(keywordData: UBBid): Bid {
        val bidPrice = keywordData.getBidPrice()
        val adFormat = AdFormat2.NATIVE_MREC
        val expiredAt = AdapterUtils.getBidExpirationTime(smaatoHBData.bidExpiration)

        val extras = ArrayMap<String, Any>(6).apply {
            putAll(arrayOf(
                "BIDDING_TIER_NAME" to buildAdapterName(false),
                "SMAATO_PUBLISHER_ID" to smaatoHBData.publisherId,
                "SMAATO_REVENUE" to keywordData.getBidPrice() / 1000,
                "SMAATO_AD_SPACE_AD" to smaatoHBData.adSpaceId,
                "adapterNameKey" to nativeAdClassName,
                "miteZaBidPersistentId" to System.currentTimeMillis(),
            ))
        } + keywordData.getMetadata()
        return Bid(bidPrice, adFormat, adType, nativeAdClassName, expiredAt, null, extras)
    }

    /**
     * This network name is fixed, whereas the source id and placement below come from the source
     * type.
     */
    override fun getNetworkName(): String {
        return "SmaatoMREC"
    }

    override fun getSourceId(): String {
        return nativeAdSourceType.sourceId
    }

    override fun getPlacement(): String? {
        return nativeAdSourceType.placement
    }

    override val tag: String
        get() = adapterName

    override val bidRequestParams: String
        get() = buildAdapterName(true)

    /**
     * The names include the source type and the RTB flag, and only isBidRequest differs between
     * the request name and the tier name.
     */
    private fun buildAdapterName(isBidRequest: Boolean): String {
        return BidRequestBuilder.buildName(
                product = "Smaato",
                type = "Native",
                sourceType = nativeAdSourceType,
                subType = "MREC",
                isHeaderBidding = true,
                isDirectBidding = false,
                isRtb = smaatoHBData.isRtb,
                isBidRequest = isBidRequest,
        )
    }
}
