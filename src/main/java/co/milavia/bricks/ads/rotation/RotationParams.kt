package co.`milavia`.bricks.ads.rotation

/**
 * Timing and limits of banner rotation.
 *
 * @param refreshBackgroundTimeMillis after a stay in the background at least this long, the banner
 * is reloaded when the app comes back
 * @param rotationRateMillis how long a loaded banner stays before the next ad unit is loaded
 * @param viewCount how many banner views the manager keeps
 * @param preloadCount how many banners are loaded ahead of the shown one
 * @param maxRotations how many loads the manager makes at most
 * @param isRotationInBackgroundEnabled whether the rotation goes on while the app is paused
 * @param retryRateMillis how long after a failed load the next one starts
 */
data class RotationParams(
    val type: RotationType,
    val refreshBackgroundTimeMillis: Long,
    val rotationRateMillis: Long,
    val viewCount: Int,
    val preloadCount: Int,
    val maxRotations: Int,
    val isRotationInBackgroundEnabled: Boolean,
    val retryRateMillis: Long,
)
