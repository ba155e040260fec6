package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether an interstitial is shown after republishing; callers read isEnabled().
 */
class InterstitialOnRepublishingExperiment : ExperimentSettings(
    name = "interstitial_on_republishing_android",
    options = ExperimentSettings.adsOptions()
)
