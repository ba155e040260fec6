package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether an interstitial is shown after sharing; callers read isEnabled().
 */
class InterstitialOnShareExperiment : ExperimentSettings(
    name = "interstitial_on_share_android",
    options = ExperimentSettings.adsOptions()
)
