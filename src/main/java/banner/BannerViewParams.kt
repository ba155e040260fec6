/*
 * Bundles banner timing, retry and debug settings with value equality.
 */
package banner

data class BannerViewParams(
    val refreshIntervalInMillis: Long,
    val rotationRateInMillis: Long,
    val maxLoadTriesCount: Int,
    val retryRateMillis: Long,
    val isDebugViewEnabled: Boolean
)
