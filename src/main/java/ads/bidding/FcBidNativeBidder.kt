/*
 * Produces an Applovin native bid whose adapter, SDK key, ad unit, native type and source all come
 * from the caller, so one class can serve several native placements. Unlike the banner bidders, it
 * has no experiment gate and returns an entry on every call. getBid chooses a CPM and passes it to
 * buildExtras as the dynamic floor inside AdRevenueBidData, then pairs it with an ad key from
 * buildAdKey. The FC bidding flag is a constructor value, so the CPM rule stays fixed for the life
 * of the bidder.
 */
package ads.bidding

import com.common.models.AdData
import com.miteza.native_ad.AdRevenueBidData
import com.miteza.waterfall.WaterfallEntry
import com.miteza.waterfall.impl.WaterfallEntryImpl
import bidfloor.InHouseBidFloorProvider
import app.lanmelia.AdEligibilityConfig
import bidrequest.BidRequestBuilder
import mediation.BidProvider
import co.`milavia`.bricks.ads.IUserDataProvider
import nativeads.NativeAdSourceType
import nativeads.NativeAdType
import ads.nativead2.TestModeExtrasProvider

class FcBidNativeBidder(
    private val inHouseBidFloorProvider: InHouseBidFloorProvider,
    private val userDataProvider: IUserDataProvider,
    private val adapterName: String,
    private val applovinSdkKey: String,
    private val applovinAdUnit: String,
    private val nativeAdType: NativeAdType,
    private val testModeExtrasProvider: TestModeExtrasProvider,
    private val nativeAdSourceType: NativeAdSourceType,
    private val tiernameCompleted: Boolean = true,
    private val fullScreenAspectRatioEnabled: Boolean = true,
    private val isFcBiddingEnabled: Boolean,
    private val fcBiddingMaxManager: AdEligibilityConfig,
) : BidProvider {

    private fun buildExtras(
        dynamicCpmFloor: Double?,
        biddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
        isFcBiddingEnabled: Boolean,
    ): Map<String, Any> {
        // The chosen CPM is passed as the third AdRevenueBidData argument, the dynamic floor; the
        // first two arguments are left null.
        val extras = mutableMapOf<String, Any>(
            "AD_REVENUE_BID_DATA_FUN_PUB" to AdRevenueBidData(
                null,
                null,
                dynamicCpmFloor,
            ),
            "NATIVE_AD_SOURCE" to nativeAdSourceType,
        )

        // Test-mode extras are merged before the targeting, bid and aspect-ratio keys, so those
        // later puts win on any key the two share.
        extras.putAll(testModeExtrasProvider.extras())

        // Targeting fields are added only when allowed; a null location is skipped.
        if (userDataProvider.isTargetingAllowed()) {
            extras.put("USER_SEX", userDataProvider.getSex())
            extras.put("USER_BIRTHDAY_TIMESTAMP", userDataProvider.getBirthdayTimestamp())
            userDataProvider.getLocation()?.let { extras.put("LOCATION_KEY", it) }
        }

        // The winner comes first, then the other bids in order, and only when FC bidding is on and
        // a winner exists.
        if (isFcBiddingEnabled && biddingEntry != null) {
            extras.put(
                "miteZaBidsData",
                listOf(biddingEntry) + othersBidEntry
            )
        }

        // Written last, so this value overrides any ASPECT_RATIO entry from the test-mode extras.
        extras.put("ASPECT_RATIO", fullScreenAspectRatioEnabled)
        return extras
    }

    private fun buildAdKey(): String {
        // When tiernameCompleted is false, the built request is replaced by an empty ad key.
        return if (tiernameCompleted) {
            BidRequestBuilder.build(
                adNetwork = "Applovin",
                adType = "Native",
                nativeAdSourceType = nativeAdSourceType,
                shouldGo = false,
            )
        } else {
            ""
        }
    }

    /**
     * The return type is non-null, so a bid is produced even when no winner is given.
     */
    override fun getBid(
        winnerBiddingEntry: WaterfallEntry?,
        othersBidEntry: List<WaterfallEntry>,
    ): WaterfallEntry {
        // Without FC bidding, bid just above the winning entry; fall back to the bid floor.
        val cpm =
            if (isFcBiddingEnabled) {
                // Used only when the constructor enabled FC bidding; a null result falls back to
                // the in-house bid floor.
                fcBiddingMaxManager.getBidFloorForWinner(winnerBiddingEntry?.cpm)
            } else {
                if (winnerBiddingEntry != null) {
                    // For example, a winner at 3.0 gives 3.000001, one step above it.
                    winnerBiddingEntry.cpm + 0.000001
                } else {
                    null
                }
            } ?: inHouseBidFloorProvider.getBidFloor()
        val extras = buildExtras(cpm, winnerBiddingEntry, othersBidEntry, isFcBiddingEnabled)
        // The entry's revenue is cpm / 1000; a CPM of 4.0 gives 0.004.
        return WaterfallEntryImpl(
            cpm = cpm,
            adData = AdData.Builder()
                .adapterName(adapterName)
                .adKey(buildAdKey())
                .nativeAdType(nativeAdType)
                .revenue(cpm / 1000)
                .serverParams(
                    mapOf(
                        "sdk_key" to applovinSdkKey,
                        "ad_unit" to applovinAdUnit,
                        "fc_bidding_enabled" to isFcBiddingEnabled.toString(),
                    )
                )
                .localExtras(extras)
                .build()
        )
    }
}
