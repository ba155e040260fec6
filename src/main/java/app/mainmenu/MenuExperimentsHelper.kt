/*
 * Reads the new-menu experiment once and exposes its values as flags and numbers. The flags are
 * chained, so isFullyEnabled also requires isExtendedFeatureEnabled, which also requires
 * isFeatureEnabled.
 */
package app.mainmenu

import app.experiments.ExperimentSettings
import javax.inject.Inject

class MenuExperimentsHelper @Inject constructor(garlaVelAppExperimentsHelper: ExperimentSettings) {

    private val experiments = garlaVelAppExperimentsHelper.newMenuExperiment

    val featureString: String
        get() = experiments.onboardingVideoUrl

    val defaultDelay: Long
        get() = 3L

    val featureLong: Long
        get() = experiments.trendingChannelsLimit

    val isFeatureDisabled: Boolean
        get() = !experiments.isMapCardInMenuDisabled

    val isFeatureEnabled: Boolean
        get() = experiments.isNotVariantA

    val isExtendedFeatureEnabled: Boolean
        get() = isFeatureEnabled && experiments.isTrendingChannelsEnabled

    val isFullyEnabled: Boolean
        get() = isExtendedFeatureEnabled && experiments.isRecentChannelsEnabled
}
