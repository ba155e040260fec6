package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.comments.CommentsRestHelper

/**
 * Placing of native ads in comments (the native ads in comments experiment): ads are asked as
 * soon as comments load, inserted with the vertical feed's step, and removed once scrolled far
 * past while the "remove ads in native comments" setting is on.
 */
class NativeAdsPlacerSettings(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : RecyclerAdsSettings {
    override val optimalCommentsCountPerRequest: Int get() = CommentsRestHelper.OPTIMAL_COMMENTS_NUMBER
    override val initRequestRecommendedTimeout: Long get() = 0
    override val nextRequestsRecommendedTimeout: Long get() = 0
    override val isLoadingWithoutGapsEnabled: Boolean get() = false
    override val elementsCountToInsertion: Int
        get() = appFeaturesHelper.verticalFeedAdsConfig.elementsCountToInsertion.toInt()
    override val nativeAdsCacheSize: Int
        get() = appExperimentsHelper.nativeAdsInCommentsParams.nativeAdsCacheSize.toInt()
    override val isDeletingEnabled: Boolean get() = appFeaturesHelper.removingAdsInCommentsParams.isEnabled
    override val skipBeforeRemove: Int
        get() = appFeaturesHelper.verticalFeedAdsConfig.skipBeforeRemove.toInt()
}
