/*
 * Makes BANNER bids from Verizon inline bid requests of banner size. getKeywords rejects an empty
 * placement id without calling the provider. Otherwise it asks VerizonKeywordsProvider with the
 * context, placement and banner size, and maps each result to a Bid. That bid carries the
 * provider's CPM and keyword string. The placement id, the Verizon bid object and a fixed tier
 * label go into the bid's local extras.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.VerizonHBData
import co.`milavia`.bricks.ads.headerbidding.providers.VerizonException
import co.`milavia`.bricks.ads.headerbidding.providers.VerizonKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.VerizonAdSize

import com.mopub.mobileads.VerizonBannerBidding

import io.reactivex.Observable

/**
 * Builds banner bids from Verizon inline bids. The won Verizon bid travels in the local extras, so
 * the banner loader can load exactly that bid.
 */
class VerizonBannerHeaderBiddingAdapterV3(
    private val verizonHBData: VerizonHBData,
    private val keywordsProvider: VerizonKeywordsProvider
) : BannerHeaderBiddingAdapter<Bid> {

    /**
     * Default constructor that creates its own keywords provider.
     */
    constructor(verizonHBData: VerizonHBData) : this(verizonHBData, VerizonKeywordsProvider())

    override val tag: String = "VerizonBannerHeaderBiddingAdapterV3"

    override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> =
        if (verizonHBData.placementId.isEmpty()) {
            // Failing here means no Verizon request is made for an unconfigured placement.
            Observable.error(VerizonException("placement id is empty"))
        } else {
            // Only the user's sex is sent; the provider turns it into Verizon gender metadata for
            // the request.
            keywordsProvider.getKeywords(verizonHBData.context, verizonHBData.placementId, VerizonAdSize.BANNER, userSex)
                .map { data ->
                    Bid(
                        price = data.price,
                        bidType = BidType.BANNER,
                        adapterName = ADAPTER_NAME,
                        keywords = data.keywords,
                        lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(verizonHBData.bidLifeTimeMillis),
                        customLocalExtras = arrayMapOf(
                            "BIDDING_TIER_NAME" to "Verizon HB",
                            "VERIZON_PLACEMENT_ID" to verizonHBData.placementId,
                            "VERIZON_BID" to data.bid
                        )
                    )
                }
        }

    /**
     * The tier name is fixed and differs from the BIDDING_TIER_NAME extra.
     */
    override val tierName: String get() = "Verizon"

    companion object {
        /**
         * Canonical name of VerizonBannerBidding, stored in each bid as adapterName.
         */
        private val ADAPTER_NAME = VerizonBannerBidding::class.java.canonicalName!!
    }
}
