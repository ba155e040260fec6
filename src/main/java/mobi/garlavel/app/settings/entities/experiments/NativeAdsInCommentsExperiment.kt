package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Native ads between comments: the ad unit and how many ads are kept ready.
 */
open class NativeAdsInCommentsExperiment : GarlaVelExperiment("2021_native_ads_in_comments_android") {
    open val nativeAdsCacheSize: Long by parameter("buffering_size", 1L)
    open val nativeAdsInCommentsExperimentMoPubId: String by parameter("native_comments_mopub_id", "")

    open val isNativeAdsInCommentsEnabled: Boolean
        get() = !isVariantA
}
