/*
 * Provides shared bidding helpers: it reads values out of comma-separated keyword strings, builds
 * ArrayMap-backed maps, and turns a bid lifetime into an absolute uptime deadline.
 */
package co.`milavia`.bricks.ads.util

import android.os.SystemClock

import androidx.collection.ArrayMap

import kotlin.jvm.JvmStatic

object BiddingUtils {

    @JvmStatic
    fun getKeywordsParam(keywords: String?, paramKey: String): String? {
        if (keywords.isNullOrEmpty()) {
            return null
        }
        var result: String? = null
        // Only the first occurrence counts, and it may sit inside another token. The value runs to
        // the next comma or the end, so "a:1,b:2" with key "b:" gives "2", and "b:,c:3" gives "".
        val startSlotIdIndex = keywords.indexOf(paramKey)
        if (startSlotIdIndex != -1) {
            val endSlotIdIndex = run {
                val endIndex = keywords.indexOf(",", startSlotIdIndex + paramKey.length)
                if (endIndex == -1) keywords.length else endIndex
            }
            result = keywords.substring(startSlotIdIndex + paramKey.length, endSlotIdIndex)
        }
        return result
    }

    fun <K, V> arrayMapOf(): Map<K, V> {
        // Returned as read-only Map, although the instance is a mutable ArrayMap.
        return ArrayMap()
    }

    const val BANNER_BIDDING_CUSTOM_EVENT = "com.mopub.mobileads.FCBiddingCustomEvent"
    const val NATIVE_BIDDING_CUSTOM_EVENT = "com.mopub.nativeads.FCBiddingNativeCustomEvent"

    fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): Map<K, V> {
        val map = ArrayMap<K, V>(pairs.size)
        map.putAll(pairs)
        return map
    }

    fun <K, V> arrayMapOf(pairs: List<Pair<K, V>>): Map<K, V> {
        val map = ArrayMap<K, V>(pairs.size)
        map.putAll(pairs)
        return map
    }

    /**
     * Sentinel for bids with no usable lifetime; callers compare against it rather than against a
     * real deadline.
     */
    const val NULL_LIFE_TIME_MILLIS = Long.MIN_VALUE

    /**
     * Null, zero or negative lifetimes give the sentinel. Otherwise 30000 with uptime 1000 gives
     * 31000, a deadline on a clock that stops during deep sleep.
     */
    fun getBidLifeTimeMillis(timeMillis: Long?): Long {
        return if (timeMillis != null && timeMillis > 0L) {
            timeMillis + SystemClock.uptimeMillis()
        } else {
            NULL_LIFE_TIME_MILLIS
        }
    }
}
