/*
 * VerticalFeedPrefetchConfig reads this as loadInMemory; it defaults to 3, like the fetch
 * setting's load_in_memory.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prefetching of the vertical feed.
 */
class VerticalFeedCustomPrefetchParams : GarlaVelTypedAppSetting("vertical_feed_custom_prefetch") {
    val prefetchCount by parameter("prefetch_count", 3L)
}
