package criterion

import app.experiments.ExperimentSettings
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Which bidders take part in the banner header bidding: Amazon, Prebid and Smaato follow their
 * remote features, Nimbus and Gravite their experiments. Read anew on every call.
 */
class BannerHeaderBiddingCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val appExperimentsHelper: ExperimentSettings,
) {
    fun isAmazonEnabled(): Boolean = appFeaturesHelper.amazonHeaderBiddingParams.isEnabled

    fun isPrebidEnabled(): Boolean = appFeaturesHelper.prebidBannerHeaderBiddingParams.isEnabled

    fun isSmaatoEnabled(): Boolean = appFeaturesHelper.smaatoBannerHeaderBiddingParams.isEnabled

    fun isNimbusEnabled(): Boolean = appExperimentsHelper.nimbusSdkBannerExperiment.isNotVariantA

    fun isGraviteEnabled(): Boolean = appExperimentsHelper.graviteBannerBiddingExperiment.isExpEnabled()
}
