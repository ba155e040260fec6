package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Content caching; videoPreloadSize is in bytes.
 */
class CacheParams : GarlaVelTypedAppSetting("android_cache", true) {
    val videoPreloadSize by parameter("video_preload_size", 512000L)
}
