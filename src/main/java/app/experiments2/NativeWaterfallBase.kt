/*
 * Extends WaterfallBase with three Long parameters for native ad buffering, removal skipping and
 * insertion count.
 */
package app.experiments2

abstract class NativeWaterfallBase(experimentName: String, mvpName: String) : WaterfallBase(experimentName, mvpName) {
    val nativeAdsCacheSize by parameter("buffering_size", 3L)
    val skipBeforeRemove by parameter("skip_before_remove", 3L)
    val elementsCountToInsertion by parameter("insertion_count", 2L)
}
