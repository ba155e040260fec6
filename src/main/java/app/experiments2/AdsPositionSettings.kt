/*
 * Base for ad-position experiments: each subclass supplies only a name and inherits typed
 * parameters, each read by key through the parameter delegate with the shown default.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

abstract class AdsPositionSettings(name: String) : ExperimentSettings(
    name = name
) {
    val intervalPositions: Long by parameter("interval", 4L)
    val fixedPositions: String by parameter("fixed", "2,6,7")
    val adUnit: String by parameter("max_ad_unit", "")
    val sdkKey: String by parameter("max_sdk_key", "")

    val bidFloor: Double by parameter("bid_floor", 0.05)

    val nativeAdsCacheSize: Long by parameter("buffering_size", 3L)
    val skipBeforeRemove: Long by parameter("skip_before_remove", 3L)
    val elementsCountToInsertion: Long by parameter("insertion_count", 2L)

    /**
     * True exactly when isVariantA() is false, so any variant other than A counts as B.
     */
    fun isVariantBEnabled(): Boolean = !isVariantA()

    private companion object
}
