package device

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Device facts used when requesting ads.
 */
object DeviceUtils {
    private const val TABLET_MIN_WIDTH_DP = 600

    /**
     * Delays, in milliseconds, before each new attempt to fill the native ad cache after a failed
     * load; the last one repeats.
     */
    private val retryDelays = listOf(1_000L, 3_000L, 5_000L, 25_000L, 60_000L, 300_000L)

    /**
     * True when the screen's smallest width is at least 600dp.
     */
    @JvmStatic
    fun isTablet(): Boolean {
        val configuration: Configuration = Resources.getSystem().configuration
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
    }

    @JvmStatic
    fun getRetryDelays(): List<Long> = retryDelays
}
