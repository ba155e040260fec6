package app.lanmelia

import app.experiments.ExperimentSettings
import app.experiments2.NoHideBannerSettings
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Utility for determining if ads are shown outside the vertical feed: the vertical feed
 * is disabled and the vertical feed setting is off.
 */
public class NonVerticalFeedAdsCriterion(
    private val appExperimentsHelper: ExperimentSettings,
    private val verticalFeedCriterion: VerticalFeedCriterion,
) {

    private val verticalFeedSettings: NoHideBannerSettings
        get() = appExperimentsHelper.noHideBannerExperiment

    private val isVerticalFeedSettingEnabled: Boolean
        get() = verticalFeedSettings.isNotVariantA

    /**
     * True only when the vertical feed criterion is off and the setting is in variant A. Either
     * one being on counts as inside the vertical feed.
     */
    public val isOutsideVerticalFeed: Boolean
        get() = !verticalFeedCriterion.isEnabled && !isVerticalFeedSettingEnabled
}
