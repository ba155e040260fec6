/*
 * Supplies ad-placing settings for comments from the VAST-in-comments experiment, reading them
 * through the helpers on each access. Only removal of ads and the distance before removal come
 * from the feature settings.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Placing of VAST ads in comments (the VAST in comments experiment): every value but the removal
 * comes from the experiment's parameters.
 */
class VastAdsPlacerSettings(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : RecyclerAdsSettings {
    /**
     * A getter rather than a stored value, so every setting follows the current experiment
     * parameters instead of those at construction.
     */
    private val experiment get() = appExperimentsHelper.nativeVastAdsInCommentsParams

    /**
     * The experiment's max request count serves as the number of comments per request, converted
     * with toInt.
     */
    override val optimalCommentsCountPerRequest: Int
        get() = experiment.nativeAdsInCommentsExperimentMaxRequestCount.toInt()
    override val initRequestRecommendedTimeout: Long
        get() = experiment.nativeAdsInCommentsExperimentInitDelay
    override val nextRequestsRecommendedTimeout: Long
        get() = experiment.nativeAdsInCommentsExperimentNextDelay
    override val isLoadingWithoutGapsEnabled: Boolean
        get() = experiment.nativeAdsInCommentsIsLoadingWithoutGapsEnabled
    override val elementsCountToInsertion: Int
        get() = experiment.elementsCountToInsertion.toInt()
    override val nativeAdsCacheSize: Int
        get() = experiment.nativeAdsCacheSize.toInt()
    /**
     * Taken from the same feature settings as the native ads placer, so both placers remove ads
     * alike.
     */
    override val isDeletingEnabled: Boolean get() = appFeaturesHelper.removingAdsInCommentsParams.isEnabled
    override val skipBeforeRemove: Int
        get() = appFeaturesHelper.verticalFeedAdsConfig.skipBeforeRemove.toInt()
}
