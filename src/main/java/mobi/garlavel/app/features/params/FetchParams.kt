package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Content fetching: the media cache size, how many items around the current one stay loaded, and
 * the download weights (a video weighs more than an image; the weights of running downloads may
 * not pass the limit, a lower one on a poor connection).
 */
class FetchParams : GarlaVelTypedAppSetting("android_fetch") {
    val maxCacheSize by parameter("max_cache_size", 200L * 1024 * 1024)
    val loadInMemory by parameter("load_in_memory", 3L)
    val maxWeightSum by parameter("max_weight_sum", 20L)
    val maxPoorConnectionWeightSum by parameter("max_poor_connection_weight_sum", 10L)
    val videoWeight by parameter("video_weight", 5L)
    val imageWeight by parameter("image_weight", 1L)
}
