/*
 * Produces an Applovin V2 320x50 banner bid, with auto-refresh off, whenever the Max banners V2
 * experiment reports isNotInVariantA. The experiment config, SDK key, ad unit and adapter class
 * are fixed in fields when the bidder is created. getBid, however, reads the FC bidding flag again
 * on each call to choose the CPM rule and to decide whether competing bids go into the extras from
 * buildExtras. Unlike FcBidAppBannerBidder, it sends an empty ad key and puts no revenue data
 * entry in the extras.
 */
package ads.bidding

import app.ads2.AdNetwork
import app.ads2.AdSize
import app.lanmelia.AdEligibilityConfig
import app.experiments.ExperimentSettings
import bidfloor.BidFloorProvider
import com.common.models.AdData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import mediation.BidProvider
import co.`milavia`.bricks.ads.IUserDataProvider

class FcBidAppBannerV2Bidder(
    private val appExperimentsHelper: ExperimentSettings,
    private val bidFloorProvider: BidFloorProvider,
    private val userDataProvider: IUserDataProvider,
    private val fcBiddingMaxManager: AdEligibilityConfig,
) : BidProvider {

    /**
     * Captured at construction; the gate in getBid reads the experiment from appExperimentsHelper
     * again instead of using this field.
     */
    private val abTestConfig = appExperimentsHelper.maxAdsBannersV2Experiment
    private val adSize = AdSize.AD_320x50
    private val sdkKey = abTestConfig.sdkKey
    /**
     * Fixed at construction from the FC banner flag, even though getBid reads that flag again on
     * every call.
     */
    private val adUnitId =
        if (fcBiddingMaxManager.isBannerEnabled) fcBiddingMaxManager.bannerUnitId else abTestConfig.bannerAdUnit
    private val adNetwork = AdNetwork.ApplovinV2
    private val className = "co.milavia.bricks.ads.miteza.banner.ApplovinBannerBiddingV2"

    private fun buildExtras(
        biddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
        isFcBiddingEnabled: Boolean,
    ): Map<String, Any> {
        val extras = mutableMapOf<String, Any>()
        // Targeting fields are added only when allowed, and a missing location is simply left out.
        if (userDataProvider.isTargetingAllowed()) {
            extras.put("USER_SEX", userDataProvider.getSex())
            extras.put("USER_BIRTHDAY_TIMESTAMP", userDataProvider.getBirthdayTimestamp())
            userDataProvider.getLocation()?.let { extras.put("LOCATION_KEY", it) }
        }
        // The list starts with the winner, followed by the others in order; it is added only when
        // FC bidding is on and a winner exists.
        if (isFcBiddingEnabled && biddingEntry != null) {
            extras.put(
                "miteZaBidsData",
                listOf(biddingEntry) + othersBidEntry
            )
        }
        return extras
    }

    override fun getBid(
        winnerBiddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>
    ): WaterfallEntry? {
        // Returning null keeps this bidder out of the auction for variant A users.
        if (!appExperimentsHelper.maxAdsBannersV2Experiment.isNotInVariantA) return null
        val isFcBiddingEnabled = fcBiddingMaxManager.isBannerEnabled
        // Without FC bidding, bid just above the winning entry; fall back to the bid floor.
        val cpm =
            if (isFcBiddingEnabled) {
                // The winner's CPM may be null here; if AdEligibilityConfig returns null, the
                // general bid floor is used instead.
                fcBiddingMaxManager.getBidFloorForWinner(winnerBiddingEntry?.cpm)
            } else {
                if (winnerBiddingEntry != null) {
                    // For example, a winner at 0.80 gives 0.800001, which outranks it by the
                    // smallest step.
                    winnerBiddingEntry.cpm + 0.000001
                } else {
                    null
                }
            } ?: bidFloorProvider.getBidFloor()
        // Revenue is the CPM divided by 1000; a CPM of 1.5 yields 0.0015.
        return WaterfallEntryImpl(
            cpm = cpm,
            adData = AdData.Builder()
                .adapterName(className)
                .adKey("")
                .network(adNetwork)
                .adSize(adSize)
                .revenue(cpm / 1000)
                .autoRefresh(false)
                .serverParams(
                    mapOf(
                        "sdk_key" to sdkKey,
                        "ad_unit" to adUnitId,
                        "fc_bidding_enabled" to isFcBiddingEnabled.toString(),
                    )
                )
                .localExtras(buildExtras(winnerBiddingEntry, othersBidEntry, isFcBiddingEnabled))
                .build()
        )
    }
}
