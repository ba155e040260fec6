/*
 * Three Long settings for fetch threads: the core and maximum counts both default to 5, and the
 * queue size defaults to 32.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class FetchThreadsParams : GarlaVelTypedAppSetting("android_extra_fetch_threads", true) {

    val maxFetchThreadsCount by parameter("max_fetch_threads_count", 5L)

    val coreFetchThreadsCount by parameter("core_fetch_threads_count", 5L)

    val queueSize by parameter("queue_size_fetch_count", 32L)
}
