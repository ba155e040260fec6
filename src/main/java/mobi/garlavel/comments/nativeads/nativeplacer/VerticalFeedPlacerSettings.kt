/*
 * Supplies ad placement settings for the vertical feed. The insertion batch size, ad cache size
 * and skip-before-remove count are read once from the vertical feed ads config when the object is
 * constructed, and each is converted to Int. The remaining values are fixed constants.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class VerticalFeedPlacerSettings(appFeaturesHelper: GarlaVelAppFeaturesHelper) : RecyclerAdsSettings {
    override val optimalCommentsCountPerRequest: Int get() = 0

    override val initRequestRecommendedTimeout: Long get() = 0

    override val nextRequestsRecommendedTimeout: Long get() = 0

    override val isLoadingWithoutGapsEnabled: Boolean get() = false

    override val elementsCountToInsertion = appFeaturesHelper
        .verticalFeedAdsConfig
        .elementsCountToInsertion.toInt()

    override val nativeAdsCacheSize = appFeaturesHelper
        .verticalFeedAdsConfig
        .nativeAdsCacheSize.toInt()

    override val isDeletingEnabled: Boolean get() = true

    override val skipBeforeRemove = appFeaturesHelper
        .verticalFeedAdsConfig
        .skipBeforeRemove.toInt()
}
