package mobi.garlavel.app.features.criterion.prefetch

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Prefetch of the vertical feed: as the regular feed, but the number of items kept loaded around
 * the current one comes from the vertical feed's own prefetch setting.
 */
class VerticalFeedPrefetchConfig(appFeaturesHelper: GarlaVelAppFeaturesHelper) :
    DefaultFeedPrefetchConfig(appFeaturesHelper) {

    private val verticalFeedPrefetchParams = appFeaturesHelper.verticalFeedCustomPrefetchParams

    override val loadInMemory: Int
        get() = verticalFeedPrefetchParams.prefetchCount.toInt()
}
