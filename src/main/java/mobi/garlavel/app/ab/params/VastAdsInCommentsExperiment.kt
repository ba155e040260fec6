/*
 * Reads the settings of an A/B/C/D/E experiment on ads in comments. Each open property is
 * delegated to a named backend parameter with a fallback value. The MoPub id goes through a
 * project check before it is handed out. Variant A turns the feature off, and every other variant
 * turns it on.
 */
package mobi.garlavel.app.ab.params

import android.content.Context
import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.Project

open class VastAdsInCommentsExperiment : GarlaVelExperiment(
    AdsExperimentNames.VAST_IN_COMMENTS, allPossibleVariants = GarlaVelExperiment.A_B_C_D_E
) {
    /**
     * Values come from parameter(key, default), and the keys are the companion constants, so
     * renaming a constant changes which backend value is read.
     */
    open val elementsCountToInsertion: Long by parameter(NATIVE_COMMENTS_INSERTION_COUNT, 3L)
    open val nativeAdsInCommentsExperimentMaxRequestCount: Long by parameter(
        NATIVE_COMMENTS_MAX_REQUEST_COUNT,
        50L
    )
    open val nativeAdsInCommentsExperimentInitDelay: Long by parameter(NATIVE_COMMENTS_INIT_REQUEST_DELAY, 0L)
    open val nativeAdsInCommentsExperimentNextDelay: Long by parameter(NATIVE_COMMENTS_NEXT_REQUESTS_DELAY, 0L)
    open val nativeAdsInCommentsIsLoadingWithoutGapsEnabled: Boolean by parameter(NATIVE_COMMENTS_IS_LOADING_WITHOUT_GAPS, false)
    open val nativeAdsCacheSize: Long by parameter(NATIVE_COMMENTS_ADS_CACHE_SIZE, 1L)
    open val isAutoplayEnabled: Boolean by parameter(NATIVE_COMMENTS_AUTOPLAY, false)
    /**
     * Private so callers must go through getNativeAdsInCommentsExperimentMoPubIdOrDefault, which
     * applies the project fallback.
     */
    private val nativeAdsInCommentsExperimentMoPubId: String by parameter(NATIVE_COMMENTS_MOPUB_ID, "")

    /**
     * Only on the garlaVel X project is an empty experiment id replaced by the default comments
     * MoPub id from the current config. Other projects get the empty string back as is.
     */
    open fun getNativeAdsInCommentsExperimentMoPubIdOrDefault(context: Context): String? {
        val experimentId = nativeAdsInCommentsExperimentMoPubId
        // The delegate's type is a non-null String, so only an empty value triggers the fallback.
        return if (Project.isCurrentProjectGarlaVelX && experimentId.isNullOrEmpty()) {
            context.getString(ConfigProvider.currentConfig.resources.defaultCommentsMopubId)
        } else experimentId
    }

    /**
     * True for variants B through E and false only for variant A.
     */
    open val isVastAdsInCommentsEnabled: Boolean get() = !isVariantA

    companion object {
        const val NATIVE_COMMENTS_INSERTION_COUNT = "insertion_count"
        const val NATIVE_COMMENTS_MAX_REQUEST_COUNT = "comments_request_count"
        const val NATIVE_COMMENTS_INIT_REQUEST_DELAY = "init_request_delay"
        const val NATIVE_COMMENTS_NEXT_REQUESTS_DELAY = "next_requests_delay"
        const val NATIVE_COMMENTS_IS_LOADING_WITHOUT_GAPS = "load_without_gaps"
        const val NATIVE_COMMENTS_ADS_CACHE_SIZE = "buffering_size"
        const val NATIVE_COMMENTS_MOPUB_ID = "native_comments_mopub_id"
        const val NATIVE_COMMENTS_AUTOPLAY = "autoplay"
    }
}
