/*
 * Makes NATIVE_MREC bids from Verizon inline bid requests of MREC size. The request and mapping
 * follow the banner adapter's path: reject an empty placement id, call VerizonKeywordsProvider,
 * then build one Bid per result. The difference is the injected NativeAdSourceType, which sets
 * both sourceName and tierName. Because the BIDDING_TIER_NAME extra reads tierName, the tier shown
 * on the bid always matches the adapter's tier.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.VerizonHBData
import co.`milavia`.bricks.ads.headerbidding.providers.VerizonException
import co.`milavia`.bricks.ads.headerbidding.providers.VerizonKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.VerizonAdSize

import com.mopub.nativeads.VerizonMRECBiddingAd
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

/**
 * Builds native MREC bids from Verizon inline bids; each adapter instance serves a single source
 * type, which names its tier.
 */
class VerizonMRECHeaderBiddingAdapterV3(
    private val verizonHBData: VerizonHBData,
    private val keywordsProvider: VerizonKeywordsProvider,
    private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter<Bid> {

    /**
     * Default constructor that creates its own keywords provider; the source type must still be
     * given.
     */
    constructor(verizonHBData: VerizonHBData, nativeAdSourceType: NativeAdSourceType) :
        this(verizonHBData, VerizonKeywordsProvider(), nativeAdSourceType)

    override val tag: String = "VerizonMRECHeaderBiddingAdapterV3"

    override fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> =
        if (verizonHBData.placementId.isEmpty()) {
            // An empty placement id fails at once, without a Verizon request.
            Observable.error(VerizonException("placement id is empty"))
        } else {
            // The MREC ad size is requested here, where the banner adapter asks for BANNER.
            keywordsProvider.getKeywords(verizonHBData.context, verizonHBData.placementId, VerizonAdSize.MREC, userSex)
                .map { data ->
                    Bid(
                        price = data.price,
                        bidType = BidType.NATIVE_MREC,
                        adapterName = ADAPTER_NAME,
                        keywords = data.keywords,
                        lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(verizonHBData.bidLifeTimeMillis),
                        customLocalExtras = arrayMapOf(
                            "BIDDING_TIER_NAME" to tierName,
                            "VERIZON_PLACEMENT_ID" to verizonHBData.placementId,
                            "VERIZON_BID" to data.bid
                        )
                    )
                }
        }

    /**
     * The source name comes from the source type, so adapters built for different source types
     * report different sources.
     */
    override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

    /**
     * The tier name is derived by the source type from the base "VerizonMREC".
     */
    override val tierName: String get() = nativeAdSourceType.getBiddingAdapterTierNameBySource("VerizonMREC")

    companion object {
        // Canonical name of VerizonMRECBiddingAd, stored in each bid as adapterName.
        private val ADAPTER_NAME = VerizonMRECBiddingAd::class.java.canonicalName!!
    }
}
