/*
 * Every public note method sets its own per-tier field in the shared CrashLogsInfo and then calls
 * noteAction. noteAction rewrites the overall, non-header-bidding, success and per-kind
 * last-action slots and asks LogsInfoWatcher to save. The info object belongs to LogsInfoWatcher,
 * so both watchers write to the same object, and every change ends in a save.
 */
package mobi.garlavel.analytics.logs.ads

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.LogsInfoWatcher
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo

/**
 * Notes the ad actions (loading, success, failure, shown) of banners and native ads, with and
 * without header bidding, into the crash-log info of [LogsInfoWatcher]. Each action is kept as
 * "<action> <tier>" with the time it happened and, where known, the creative.
 */
@Singleton
class AdsInfoWatcher @Inject constructor(
    private val logsInfoWatcher: LogsInfoWatcher
) {

    /**
     * A getter, not a stored field, so it returns whatever object LogsInfoWatcher holds at the
     * moment of each call.
     */
    private val info: CrashLogsInfo
        get() = logsInfoWatcher.info

    fun noteLastNativeLoading(tier: String?) {
        info.nativeLastLoading = tier
        noteAction(NATIVE, false, LOADING, tier, null)
    }

    fun noteLastNativeFailed(tier: String?) {
        info.nativeLastFailed = tier
        noteAction(NATIVE, false, FAILED, tier, null)
    }

    fun noteLastNativeSuccess(tier: String?, creativeId: String?) {
        info.nativeLastSuccess = tier
        info.lastSuccessNativeCreativeId = creativeId
        noteAction(NATIVE, false, SUCCESS, tier, creativeId)
    }

    /**
     * A shown creative is stored both here and, through noteAction, in the overall and native
     * last-action creative slots.
     */
    fun noteLastNativeShown(tier: String?, creativeId: String?) {
        info.nativeLastShown = tier
        info.lastShownNativeCreativeId = creativeId
        noteAction(NATIVE, false, SHOWN, tier, creativeId)
    }

    fun noteLastNativeHBLoading(tier: String?) {
        info.nativeHBLastLoading = tier
        noteAction(NATIVE, true, LOADING, tier, null)
    }

    fun noteLastNativeHBFailed(tier: String?) {
        info.nativeHBLastFailed = tier
        noteAction(NATIVE, true, FAILED, tier, null)
    }

    /**
     * No creative id is passed, so this call also sets lastAdActionCreativeId and
     * lastSuccessAdActionCreativeId to null.
     */
    fun noteLastNativeHBSuccess(tier: String?) {
        info.nativeHBLastSuccess = tier
        noteAction(NATIVE, true, SUCCESS, tier, null)
    }

    fun noteLastBannerHBAdLoading(tier: String?) {
        info.bannerHBLastLoading = tier
        noteAction(BANNER, true, LOADING, tier, null)
    }

    fun noteLastBannerHBAdFailed(tier: String?) {
        info.bannerHBLastFailed = tier
        noteAction(BANNER, true, FAILED, tier, null)
    }

    fun noteLastBannerHBAdSuccess(tier: String?) {
        info.bannerHBLastSuccess = tier
        noteAction(BANNER, true, SUCCESS, tier, null)
    }

    /**
     * Forgets the native ad state (not header bidding, not the overall last actions).
     */
    fun clearNativeAdInfo() {
        with(info) {
            nativeLastShown = null
            nativeLastSuccess = null
            nativeLastLoading = null
            nativeLastFailed = null
            nativeLastAction = null
            // Zero matches the default time in CrashLogsInfo, which is the value for "no action
            // yet".
            nativeLastActionTimeSeconds = 0
            lastNativeAdActionCreativeId = null
            lastShownNativeCreativeId = null
            lastSuccessNativeCreativeId = null
        }
        // The cleared state is saved at once, so a native crash reported on the next start does
        // not show the old native ad state.
        logsInfoWatcher.save()
    }

    private fun noteAction(adKind: String, headerBidding: Boolean, action: String, tier: String?, creativeId: String?) {
        // For a banner header-bidding success on tier "t1" the text is "banner HB success t1"; a
        // null tier is printed as "null".
        val description = if (headerBidding) "$adKind HB $action $tier" else "$adKind $action $tier"
        // Whole seconds since the epoch, truncated from milliseconds: 1,500,999 ms becomes 1,500
        // s.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        with(info) {
            lastAdAction = description
            lastAdActionTimeSeconds = now
            lastAdActionCreativeId = creativeId
            // Header-bidding actions leave the non-HB slots untouched, so those keep the last
            // plain action.
            if (!headerBidding) {
                lastNonHBAdAction = description
                lastNonHBAdActionTimeSeconds = now
                lastNonHBAdActionCreativeId = creativeId
            }
            // Only success actions update the success slots; loading, failed and shown do not.
            if (action == SUCCESS) {
                lastSuccessAdAction = description
                lastSuccessAdActionTimeSeconds = now
                lastSuccessAdActionCreativeId = creativeId
            }
            when {
                // The branches are checked in order: banner with header bidding, then plain
                // banner, then any remaining header-bidding action (native), and plain native
                // last.
                adKind == BANNER && headerBidding -> {
                    bannerHBLastAction = description
                    bannerHBLastActionTimeSeconds = now
                }
                adKind == BANNER -> {
                    bannerLastAction = description
                    bannerLastActionTimeSeconds = now
                    lastBannerAdActionCreativeId = creativeId
                }
                headerBidding -> {
                    nativeHBLastAction = description
                    nativeHBLastActionTimeSeconds = now
                }
                else -> {
                    nativeLastAction = description
                    nativeLastActionTimeSeconds = now
                    lastNativeAdActionCreativeId = creativeId
                }
            }
        }
        // Every action saves the whole info, queued on LogsInfoWatcher's single background thread.
        logsInfoWatcher.save()
    }

    private companion object {
        /**
         * These strings appear word for word in the stored action descriptions, so changing them
         * changes what crash reports contain.
         */
        const val BANNER = "banner"
        const val NATIVE = "native"
        const val LOADING = "loading"
        const val FAILED = "failed"
        const val SUCCESS = "success"
        const val SHOWN = "shown"
    }
}
