/*
 * Decides whether the vertical feed shows native borders. It combines its own background
 * experiment, the vertical feed criterion and the general native borders flag.
 */
package app.lanmelia

import app.experiments.ExperimentSettings
import app.experiments2.VerticalFeedBackgroundExperiment
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Utility for determining if vertical feed should show native borders.
 */
public class VerticalFeedBordersCriterion(
    private val appExperimentsHelper: ExperimentSettings,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val nativeDesignBordersCriterion: LegacyAdsCriterion,
) {
    private val bordersFeatureSettings: VerticalFeedBackgroundExperiment
        get() = appExperimentsHelper.verticalFeedNativeBackgroundExperiment

    /**
     * All three conditions must hold. With the feed enabled and the experiment outside variant A,
     * borders still stay off once LegacyAdsCriterion enables design borders.
     */
    public val shouldShowBorders: Boolean
        get() = bordersFeatureSettings.isNotInVariantA &&
            verticalFeedCriterion.isEnabled &&
            !nativeDesignBordersCriterion.isBordersEnabled
}
