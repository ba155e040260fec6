/*
 * Uses native-ad variant options and treats every variant except A as active for profile feed
 * native ads.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class NativeAdsProfileFeedExperiment : ExperimentSettings(
    "2023_07_17_native_ads_in_profile_feeds_android",
    options = ExperimentSettings.nativeAdsOptions()
) {

    val isNotVariantA: Boolean
        get() = !isVariantA()
}
