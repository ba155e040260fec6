package app.lanmelia

import app.experiments.ExperimentSettings
import app.experiments2.MaxAdUnitSettings
import criterion.ApplovinBannersMediationV2Criterion
import common.LazyValue
import maxads.MaxInCommentsConfig
import maxads.MaxNativeAdsCriterion
import utils.lazyValue

/**
 * Configuration for bidding-optimized ad eligibility and bid floor management.
 */
public class AdEligibilityConfig(
    private val appExperimentsHelper: ExperimentSettings,
    private val applovinBannersMediationV2Criterion: ApplovinBannersMediationV2Criterion,
    private val maxNativeAdsCriterion: MaxNativeAdsCriterion,
    private val maxInCommentsConfig: MaxInCommentsConfig,
) {

    /**
     * Read on every access, so unit IDs and flags always follow the current experiment values.
     */
    private val settings: MaxAdUnitSettings
        get() = appExperimentsHelper.fcBiddingMaxExperiment

    private val cpmTiers: List<Double>
        get() = cpmTiersLazy.value

    private val cpmTiersLazy: LazyValue<List<Double>> = lazyValue { parseCpmTiers() }

    public val bannerUnitId: String
        get() = settings.bannerAdUnit

    public val interstitialUnitId: String
        get() = settings.commentsAdUnit

    public val nativeUnitId: String
        get() = settings.nativeAdUnit

    /**
     * Returns true if the bidding experiment is enabled.
     */
    private val isBaseEnabled: Boolean
        get() = settings.isEnabled()

    /**
     * Returns true if available to use bidding-based MAX format for banner placements
     */
    public val isBannerEnabled: Boolean
        get() = isBaseEnabled && applovinBannersMediationV2Criterion.isEnabled && bannerUnitId.isNotEmpty()

    /**
     * Returns true if available to use bidding-based MAX format for in-comments placement
     */
    public val isInCommentsEnabled: Boolean
        get() = isBaseEnabled && maxInCommentsConfig.isEnabled && interstitialUnitId.isNotEmpty()

    /**
     * Returns true if available to use bidding-based MAX format for native placements
     */
    public val isNativeEnabled: Boolean
        get() = isBaseEnabled && maxNativeAdsCriterion.isEnabled && nativeUnitId.isNotEmpty()

    /**
     * Calculates the bid floor for the highest header-bidding winner.
     * Finds the first value from [cpmTiers] that is not above [hbWinnerCpm], then subtracts 1 cent.
     *
     * @param hbWinnerCpm The CPM of the highest header-bidding winner.
     * @return The bid floor, or null if [hbWinnerCpm] is null or no tier matches.
     */
    public fun getBidFloorForWinner(hbWinnerCpm: Double?): Double? {
        if (hbWinnerCpm == null) return null

        // Tiers are checked in listed order, so they must be descending for this to pick the
        // highest tier not above the winner. For example, tiers 5.0,2.0,1.0 with a winner of 3.5
        // match 2.0 and give 1.99. A winner below every tier gives null.
        return cpmTiers
            .firstOrNull { hbWinnerCpm >= it }
            ?.let { it - BID_FLOOR_STEP }
    }

    private fun parseCpmTiers(): List<Double> {
        return settings.floors
            .split(",")
            .mapNotNull { it.toDoubleOrNull() }
            .toList()
    }

    private companion object {
        /** Amount subtracted from the matched tier. */
        private const val BID_FLOOR_STEP = 0.01
    }
}
