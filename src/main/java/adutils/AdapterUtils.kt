package adutils

import android.os.SystemClock
import co.`milavia`.bricks.ads.AdType
import nativeads.NativeAdSourceType

/**
 * Helpers of the header bidding adapters.
 */
object AdapterUtils {

    /**
     * Comments placements get comment ads; every other placement plain native ads.
     */
    @JvmStatic
    fun toAdType(nativeAdSourceType: NativeAdSourceType): AdType =
        if (nativeAdSourceType.sourceId.contains("comment", ignoreCase = true)) AdType.NATIVE_COMMENTS else AdType.NATIVE

    /**
     * The uptime (SystemClock.uptimeMillis) until which a bid made now may be used, for a
     * lifetime in milliseconds. A lifetime of 0 or less gives Long.MIN_VALUE: the bid counts only
     * while it is new.
     */
    @JvmStatic
    fun getBidExpirationTime(bidExpirationMillis: Long): Long =
        if (bidExpirationMillis <= 0) Long.MIN_VALUE else SystemClock.uptimeMillis() + bidExpirationMillis
}
