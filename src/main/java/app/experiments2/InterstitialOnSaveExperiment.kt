package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether an interstitial is shown after saving content; callers read isEnabled().
 */
class InterstitialOnSaveExperiment : ExperimentSettings(
    name = "interstitial_on_save_android",
    options = ExperimentSettings.adsOptions()
)
