package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Whether an action (a menu transition) is followed by an interstitial; callers read isEnabled().
 */
class InterstitialActionExperiment : ExperimentSettings(
    name = "interstitial_action_android",
    options = ExperimentSettings.adsOptions()
)
