/*
 * Declares thread pool trimming: by default a 60-second timeout, a pool cap of 4 and a scheduled
 * pool multiplier of 0.5.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Trimming of thread pools: core timeout and size caps.
 */
class TrimThreadsParams2 : GarlaVelTypedAppSetting("android_trim_threads_2") {
    val timeoutSec by parameter("timeout_sec", 60L)
    /**
     * This flag and timeoutAllowed both default to false.
     */
    val maxSizeAllowed by parameter("max_size_allowed", false)
    val scheduledThreadPoolSizeMultiplier by parameter("scheduled_multiplier", 0.5)
    val threadPoolMaxSize by parameter("thread_pool_max_size", 4L)
    val timeoutAllowed by parameter("timeout_allowed", false)
    val periodSec by parameter("period_sec", 60L)
}
