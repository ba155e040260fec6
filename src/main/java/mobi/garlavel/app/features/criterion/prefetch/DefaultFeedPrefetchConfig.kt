/*
 * Adapts the fetch setting to PrefetchConfig and turns each Long value into an Int as it is read.
 * VerticalFeedPrefetchConfig extends this class and replaces only loadInMemory.
 */
package mobi.garlavel.app.features.criterion.prefetch

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Prefetch of the regular feed, from the fetch setting. Values are read on every access.
 */
open class DefaultFeedPrefetchConfig(appFeaturesHelper: GarlaVelAppFeaturesHelper) : PrefetchConfig {

    /**
     * Fetched once in the constructor; every getter in this class reads through this one object.
     */
    private val fetchParams = appFeaturesHelper.fetchParams

    override val maxCacheSize: Long
        get() = fetchParams.maxCacheSize

    /**
     * Long.toInt keeps the low 32 bits, so a value outside the Int range wraps around instead of
     * clamping.
     */
    override val loadInMemory: Int
        get() = fetchParams.loadInMemory.toInt()

    override val maxWeightSum: Int
        get() = fetchParams.maxWeightSum.toInt()

    override val maxPoorConnectionWeightSum: Int
        get() = fetchParams.maxPoorConnectionWeightSum.toInt()

    override val videoWeight: Int
        get() = fetchParams.videoWeight.toInt()

    override val imageWeight: Int
        get() = fetchParams.imageWeight.toInt()
}
