/*
 * Produces an Applovin 320x50 banner bid for in-house mediation, but only while the banner
 * waterfall V2 experiment reports Max as active. getBid first picks a CPM. It then packs that CPM,
 * the server params, an ad key from buildAdKey and the local extras from buildExtras into a
 * WaterfallEntryImpl. The banner FC bidding flag from AdEligibilityConfig is read on each call. It
 * decides both how the CPM is chosen and whether the competing bids are passed on in the extras.
 */
package ads.bidding

import app.ads2.AdNetwork
import app.ads2.AdSize
import app.lanmelia.AdEligibilityConfig
import app.experiments.ExperimentSettings
import bidfloor.InHouseBidFloorProvider
import com.common.models.AdData
import com.miteza.impression.MiteZaRevenueData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import mediation.BidProvider
import bidrequest.BidRequestBuilder
import co.`milavia`.bricks.ads.IUserDataProvider

class FcBidAppBannerBidder(
    private val appExperimentsHelper: ExperimentSettings,
    private val fcBiddingMaxManager: AdEligibilityConfig,
    private val inHouseBidFloorProvider: InHouseBidFloorProvider,
    private val userDataProvider: IUserDataProvider,
) : BidProvider {
    /**
     * Resolved once, when the bidder is created: the FC bidding banner unit if banner FC bidding
     * is enabled, otherwise the experiment's Applovin unit. Later changes to either setting do not
     * change this value, although getBid reads the flag again on every call.
     */
    private val adUnitId: String =
        if (fcBiddingMaxManager.isBannerEnabled) {
            fcBiddingMaxManager.bannerUnitId
        } else {
            appExperimentsHelper.bannerInHouseWaterfallV2.applovinAdUnit
        }

    private fun buildExtras(
        cpm: Double,
        biddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
        isFcBiddingEnabled: Boolean,
    ): Map<String, Any> {
        // The revenue data always carries the same CPM that the entry itself is given.
        val extras = mutableMapOf<String, Any>(
            "FUN_PUB_REVENUE_DATA" to MiteZaRevenueData(cpm = cpm)
        )

        // The winner comes first, followed by the other bids in their given order; for example,
        // winner W with others [A, B] gives [W, A, B]. Nothing is sent when FC bidding is off or
        // there is no winner.
        if (isFcBiddingEnabled && biddingEntry != null) {
            extras.put(
                "miteZaBidsData",
                listOf(biddingEntry) + othersBidEntry
            )
        }

        // Personal fields are added only when targeting is allowed; a null location is skipped
        // because the map holds only non-null values.
        if (userDataProvider.isTargetingAllowed()) {
            extras.put("USER_SEX", userDataProvider.getSex())
            extras.put("USER_BIRTHDAY_TIMESTAMP", userDataProvider.getBirthdayTimestamp())
            userDataProvider.getLocation()?.let { extras.put("LOCATION_KEY", it) }
        }

        return extras
    }

    private fun buildAdKey(): String {
        return BidRequestBuilder.build(
            adNetwork = "Applovin",
            adType = "Banner",
            shouldGo = false,
        )
    }

    override fun getBid(
        winnerBiddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
    ): WaterfallEntry? {
        // Returning null keeps any Max banner bid out of this auction.
        if (!appExperimentsHelper.bannerInHouseWaterfallV2.isMaxActive) return null
        val settings = appExperimentsHelper.bannerInHouseWaterfallV2
        val isFcBiddingEnabled = fcBiddingMaxManager.isBannerEnabled
        // Without FC bidding, bid just above the winning entry; fall back to the bid floor.
        val cpm =
            if (isFcBiddingEnabled) {
                // AdEligibilityConfig turns the winner's CPM, which may be null, into a bid; a
                // null result falls through to the in-house bid floor.
                fcBiddingMaxManager.getBidFloorForWinner(winnerBiddingEntry?.cpm)
            } else {
                if (winnerBiddingEntry != null) {
                    // For example, a winner at 1.25 gives 1.250001, just enough to rank above it.
                    winnerBiddingEntry.cpm + 0.000001
                } else {
                    null
                }
            } ?: inHouseBidFloorProvider.getBidFloor()
        // CPM is per thousand impressions, so revenue is cpm / 1000; a CPM of 2.0 gives 0.002.
        return WaterfallEntryImpl(
            cpm = cpm,
            adData = AdData.Builder()
                .adapterName("co.milavia.bricks.ads.miteza.banner.ApplovinBannerBidding")
                .adKey(buildAdKey())
                .network(AdNetwork.Applovin)
                .adSize(AdSize.AD_320x50)
                .revenue(cpm / 1000)
                .serverParams(
                    mapOf(
                        "sdk_key" to settings.applovinSdkKey,
                        "ad_unit" to adUnitId,
                        "fc_bidding_enabled" to isFcBiddingEnabled.toString(),
                    )
                )
                .localExtras(buildExtras(cpm, winnerBiddingEntry, othersBidEntry, isFcBiddingEnabled))
                .build()
        )
    }
}
