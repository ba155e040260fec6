package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether an interstitial is shown when the user comes back after leaving the app; callers read isEnabled().
 */
class InterstitialOnAppLeftExperiment : ExperimentSettings(
    name = "interstitial_on_app_left_android",
    options = ExperimentSettings.adsOptions()
)
