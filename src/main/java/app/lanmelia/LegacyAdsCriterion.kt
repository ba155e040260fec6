/*
 * Reports whether native design borders are enabled. The borders experiment is read from the
 * settings helper on every access, with nothing cached.
 */
package app.lanmelia

import app.experiments.ExperimentSettings
import app.experiments2.NativeDesignBordersExperiment

/**
 * Utility for determining if native design borders are enabled.
 */
public class LegacyAdsCriterion(
    private val appExperimentsHelper: ExperimentSettings,
) {
    private val bordersSettings: NativeDesignBordersExperiment
        get() = appExperimentsHelper.nativeDesignBordersExperiment

    /**
     * VerticalFeedBordersCriterion turns its vertical-feed borders off whenever this is true.
     */
    public val isBordersEnabled: Boolean
        get() = bordersSettings.isNotVariantA
}
