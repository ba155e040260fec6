/*
 * Experiment settings that tune video and image caching: the disk and per-video cache limits, the
 * download queue fetch and pre-fetch limits, and separate switches for the ExoPlayer and Glide
 * caches. Each value is a named parameter that falls back to a private constant or to true.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.Experiment

class ExoCacheSettings : Experiment(
    tag = "2024_14_03_exoplayer_glide_cache"
) {

    val exoCacheDiskLimitKb: Long by parameter(
        name = "exo_cache_disk_limit",
        default = EXO_CACHE_DISK_LIMIT_KB
    )

    val cacheOneVideoLimitKb: Long by parameter(
        name = "cache_one_video_limit",
        default = CACHE_ONE_VIDEO_LIMIT_KB
    )

    val downloadQueueFetchLimit: Long by parameter(
        name = "download_queue_fetch_limit",
        default = QUEUE_DOWNLOAD_FETCH_LIMIT
    )

    val downloadQueuePreFetchLimit: Long by parameter(
        name = "download_queue_pre_fetch_limit",
        default = QUEUE_DOWNLOAD_PRE_FETCH_LIMIT
    )

    val exoCacheEnabled: Boolean by parameter(
        "exo_cache_enabled", true
    )

    val glideCacheEnabled: Boolean by parameter(
        "glide_cache_enabled", true
    )

    /**
     * The experiment counts as enabled only outside variant A, the reverse of isVariantA.
     */
    val isExpEnabled
        get() = !isVariantA

    private companion object {
        /**
         * 2500 * 1000 gives 2,500,000, a decimal scale, while the per-video default below uses 2 *
         * 1024 = 2048.
         */
        private const val EXO_CACHE_DISK_LIMIT_KB = 2500 * 1000L
        private const val CACHE_ONE_VIDEO_LIMIT_KB = 2 * 1024L
        private const val QUEUE_DOWNLOAD_PRE_FETCH_LIMIT = 3L
        private const val QUEUE_DOWNLOAD_FETCH_LIMIT = 2L
    }

}
