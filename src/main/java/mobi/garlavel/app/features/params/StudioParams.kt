/*
 * Declares the studio limits for pictures, gifs and videos, in pixels, megabytes, milliseconds and
 * aspect ratio.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Limits of the studio for pictures, gifs and videos.
 */
class StudioParams : GarlaVelTypedAppSetting("studio_android", true) {
    /**
     * Gif sides default to between 100 and 2048 px, and gif size to at most 20 MB.
     */
    val maxGifHeightPx by parameter("max_gif_height", 2048L)
    val maxGifWidthPx by parameter("max_gif_width", 2048L)
    val maxGifSizeMb by parameter("max_gif_size_mb", 20L)
    val minGifHeightPx by parameter("min_gif_height", 100L)
    val minGifWidthPx by parameter("min_gif_width", 100L)
    val maxPicHeightPx by parameter("max_pic_height", 10000L)
    val maxPicWidthPx by parameter("max_pic_width", 10000L)
    val minPicHeightPx by parameter("min_pic_height", 100L)
    val minPicWidthPx by parameter("min_pic_width", 100L)
    /**
     * The defaults 3.0 and 0.33 are close to reciprocals, so a 1080 by 1920 video fits whichever
     * way the ratio is taken (0.5625 or about 1.78).
     */
    val maxVideoAspectRatio by parameter("max_video_aspect_ratio", 3.0)
    val minVideoAspectRatio by parameter("min_video_aspect_ratio", 0.33)
    /**
     * Editing defaults to at most 300000 ms (5 minutes), and trims run from 1000 ms to 60000 ms (1
     * second to 1 minute).
     */
    val maxVideoEditDurationMillis by parameter("max_video_edit_duration", 300000L)
    val maxVideoTrimDurationMillis by parameter("max_video_trim_duration", 60000L)
    val minVideoTrimDurationMillis by parameter("min_video_trim_duration", 1000L)
    val maxVideoSizeMb by parameter("max_video_size_mb", 100L)
    val minVideoHeightPx by parameter("min_video_height", 100L)
    val minVideoWidthPx by parameter("min_video_width", 100L)
}
