package mobi.garlavel.analytics.logs.crash

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the app was doing lately: screens, content and the last ad actions. LogsInfoWatcher and
 * AdsInfoWatcher keep it up to date, and a crash report is built from it. Times are in seconds.
 */
class CrashLogsInfo(
    var appAtFront: Boolean = false,
    var uiIsCreated: Boolean = false,
    var lastForegroundScreen: String? = null,
    var currentScreen: String? = null,
    var lastScreenActions: String? = null,
    var screenActionsInfo: MutableList<String>? = CopyOnWriteArrayList(),
    var contentInfo: ContentInfo? = null,

    var lastAdAction: String? = null,
    var lastNonHBAdAction: String? = null,
    var lastSuccessAdAction: String? = null,
    var bannerLastAction: String? = null,
    var bannerHBLastAction: String? = null,
    var nativeLastAction: String? = null,
    var nativeHBLastAction: String? = null,

    var bannerLastShown: String? = null,
    var bannerLastSuccess: String? = null,
    var bannerLastLoading: String? = null,
    var bannerLastFailed: String? = null,
    var bannerHBLastSuccess: String? = null,
    var bannerHBLastLoading: String? = null,
    var bannerHBLastFailed: String? = null,

    var nativeLastShown: String? = null,
    var nativeLastSuccess: String? = null,
    var nativeLastLoading: String? = null,
    var nativeLastFailed: String? = null,
    var nativeHBLastSuccess: String? = null,
    var nativeHBLastLoading: String? = null,
    var nativeHBLastFailed: String? = null,

    var lastAdActionTimeSeconds: Long = 0,
    var lastNonHBAdActionTimeSeconds: Long = 0,
    var lastSuccessAdActionTimeSeconds: Long = 0,
    var bannerLastActionTimeSeconds: Long = 0,
    var bannerHBLastActionTimeSeconds: Long = 0,
    var nativeLastActionTimeSeconds: Long = 0,
    var nativeHBLastActionTimeSeconds: Long = 0,

    var lastAdActionCreativeId: String? = null,
    var lastNonHBAdActionCreativeId: String? = null,
    var lastSuccessAdActionCreativeId: String? = null,
    var lastBannerAdActionCreativeId: String? = null,
    var lastNativeAdActionCreativeId: String? = null,
    var lastShownBannerCreativeId: String? = null,
    var lastShownNativeCreativeId: String? = null,
    var lastSuccessBannerCreativeId: String? = null,
    var lastSuccessNativeCreativeId: String? = null
)
