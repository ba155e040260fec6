/*
 * Declares the vertical feed's native ad counts. The property names differ from their keys, for
 * example nativeAdsCacheSize reads buffering_size.
 */
package mobi.garlavel.app.features.params.ads

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Native ads of the vertical feed.
 */
class VerticalFeedAdsConfig : GarlaVelTypedAppSetting("vertical_feed_ads_config") {
    val elementsCountToInsertion by parameter("insertion_count", 2L)
    val nativeAdsCacheSize by parameter("buffering_size", 3L)
    val skipBeforeRemove by parameter("skip_before_remove", 3L)
}
