/*
 * Declares the feed's recycled view pool sizes: 10 poster views, 5 video and 5 native by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Recycled view pool sizes of the feed.
 */
class RecyclerPoolAdjustmentParams : GarlaVelTypedAppSetting("android_recycler_pool_adjustment") {
    val posterPoolSize by parameter("poster_pool_size", 10L)
    val videoPoolSize by parameter("video_pool_size", 5L)
    val nativePoolSize by parameter("native_pool_size", 5L)
}
