package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class RecommendedFeed :GarlaVelExperiment("2021_07_22_tabs_recommended") {
    private companion object{
        const val MIN_FEED_LIMIT = 5L
        const val MAX_FEED_LIMIT = 100L
        const val DEFAULT_FEED_LIMIT = 10L
    }
    // Its JVM getter gets another name, so that Java callers see only the Int getFeedLimit().
    @get:JvmName("getFeedLimitParameter")
    private val feedLimit: Long by parameter("feed_limit", DEFAULT_FEED_LIMIT)

    /**
     * The value is clamped to 5..100 before narrowing, so toInt cannot overflow. For example, 0
     * gives 5 and 500 gives 100.
     */
    fun getFeedLimit(): Int = feedLimit.coerceAtLeast(MIN_FEED_LIMIT).coerceAtMost(MAX_FEED_LIMIT).toInt()
    fun isRecommendedFeedEnabled(): Boolean = isVariantB
}
