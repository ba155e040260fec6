package mobi.garlavel.app.ab.params

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Native ads between comment replies (app.settings layer).
 */
class AdsInRepliesExperiment : ExperimentSettings(
    "2023_native_ads_in_replies_android",
    options = ExperimentSettings.nativeAdsOptions()
)
