/*
 * Exposes a single flag taken from the safety ad review experiment, read again on every access.
 */
package app.lanmelia

import app.experiments.ExperimentSettings
import app.experiments2.SafetyAdReviewExperiment

/**
 * Generic feature flag criterion.
 */
public class FeatureFlagCriterion(
    private val appExperimentsHelper: ExperimentSettings,
) {
    private val featureSettings: SafetyAdReviewExperiment
        get() = appExperimentsHelper.safetyAdExperiment

    /**
     * True whenever that experiment reports it is not variant A.
     */
    public val isFeatureEnabled: Boolean
        get() = featureSettings.isNotVariantA

}
