package app.mainmenu

import app.experiments.ExperimentSettings

class MenuExperimentsHelper(garlaVelAppExperimentsHelper: ExperimentSettings) {

    private val experiments = garlaVelAppExperimentsHelper.newMenuExperiment2

    val featureString: String
        get() = experiments.onboardingVideoUrl2

    /**
     * Fixed at 3, independent of experiments.
     */
    val defaultDelay: Long
        get() = 3L

    val featureLong: Long
        get() = experiments.trendingChannelsLimit2

    /**
     * True when the map-card-disabled flag is off.
     */
    val isFeatureDisabled: Boolean
        get() = !experiments.isMapCardInMenuDisabled2

    val isFeatureEnabled: Boolean
        get() = experiments.isNotVariantA

    /**
     * Each level requires the one before it.
     */
    val isExtendedFeatureEnabled: Boolean
        get() = isFeatureEnabled && experiments.isTrendingChannelsEnabled2

    val isFullyEnabled: Boolean
        get() = isExtendedFeatureEnabled && experiments.isRecentChannelsEnabled2
}
