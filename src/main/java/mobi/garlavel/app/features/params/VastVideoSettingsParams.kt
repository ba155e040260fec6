package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Settings of VAST video ads: the bitrates to pick between (kbps) and the largest video file to
 * load (MB).
 */
class VastVideoSettingsParams : GarlaVelTypedAppSetting("vast_video_settings") {
    val bitrateLow by parameter("bitrate_low", 500L)
    val bitrateHigh by parameter("bitrate_high", 1000L)
    val maxVideoSizeMb by parameter("max_video_size_mb", 25L)
}
