package mobi.garlavel.analytics.logs.events.custom

import mobi.garlavel.analytics.logs.storage.StorageInfo

/**
 * What is known about one crash or ANR: its type (a CrashType name) and reason, the content and
 * screens the user was on, the last ad states and, for native crashes, the WebView state. The
 * storage use is added later by enrichWithStorageInfo.
 */
data class CrashLogEvent @JvmOverloads constructor(
    val type: String,
    val reason: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val lastScreenActions: String? = null,
    val lastForegroundScreen: String? = null,
    val screen: String? = null,
    val lastLoadingNative: String? = null,
    val lastSuccessNative: String? = null,
    val lastShownNative: String? = null,
    val lastLoading: String? = null,
    val lastSuccess: String? = null,
    val lastShown: String? = null,
    val lastLoadingNativeHB: String? = null,
    val lastSuccessNativeHB: String? = null,
    val lastLoadingBannerHB: String? = null,
    val lastSuccessBannerHB: String? = null,
    val atFront: Boolean = false,
    val uiIsCreated: Boolean? = null,
    val terminationApiEnabled: Boolean? = null,
    val attachedWebViewInvalidCount: Int? = null,
    val detachedWebViewInvalidCount: Int? = null,
    val webViewCause: Boolean? = null,
    val webViewClient: String? = null
) {
    var internalStorageUsagePercentage: Double? = null
        private set

    var garlaVelSpaceUsed: Long? = null
        private set

    /**
     * Takes the storage use from the given info; a null or invalid info leaves both values unset.
     */
    fun enrichWithStorageInfo(storageInfo: StorageInfo?) {
        if (storageInfo == null || !storageInfo.isValid()) {
            return
        }
        internalStorageUsagePercentage = storageInfo.storageUsagePercentage
        garlaVelSpaceUsed = storageInfo.garlaVelSpaceUsed
    }
}
