/*
 * Declares the native ads in comments experiment with the shared native ad options and one
 * autoplay parameter, which is off by default.
 */
package mobi.garlavel.app.ab.params

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Native ads between comments (app.settings layer).
 */
class AdsInCommentsExperiment : ExperimentSettings(
    "2023_native_ads_in_comments_android",
    options = ExperimentSettings.nativeAdsOptions()
) {
    private val autoplay: Boolean by parameter("autoplay", false)

    fun isAutoplayEnabled(): Boolean = autoplay
}
