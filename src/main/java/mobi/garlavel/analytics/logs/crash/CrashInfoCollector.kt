/*
 * Both collect methods funnel into createEvent, which copies the content, the screens, the banner
 * and native ad states and the foreground flags from a CrashLogsInfo into a CrashLogEvent. The two
 * methods differ in where the info comes from and in the reason. The in-session path reads the
 * live info, so it reflects the latest note calls. The native path reads the snapshot saved to the
 * database and must run off the main thread.
 */
package mobi.garlavel.analytics.logs.crash

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.LogsInfoWatcher
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.analytics.logs.events.custom.CrashType

/**
 * Builds the crash events from the crash-log info: a crash of this session from the current info,
 * a native crash (found on the next start) from the info the crashed session saved.
 */
@Singleton
class CrashInfoCollector @Inject constructor(
    private val logsInfoWatcher: LogsInfoWatcher
) {

    /**
     * @param oomInfo set for an out-of-memory crash; it is then the reason instead of the stack
     * trace
     */
    @JvmOverloads
    fun collectCrashInfo(stacktrace: String, type: CrashType, oomInfo: String? = null): CrashLogEvent {
        // An OOM description replaces the stack trace: with oomInfo "heap" and any trace, the
        // reason is "heap".
        return createEvent(logsInfoWatcher.info, type, oomInfo ?: stacktrace)
    }

    /**
     * A worker thread is required because loadSaved reads the database.
     */
    @WorkerThread
    @JvmOverloads
    fun collectNativeCrashInfo(
        terminationApiEnabled: Boolean? = null,
        attachedWebViewInvalidCount: Int? = null,
        detachedWebViewInvalidCount: Int? = null,
        webViewCause: Boolean? = null,
        webViewClient: String? = null
    ): CrashLogEvent {
        // When nothing was saved or loading failed, a fresh CrashLogsInfo gives default fields:
        // null texts, false flags and an empty screen-actions string.
        val info = logsInfoWatcher.loadSaved() ?: CrashLogsInfo()
        return createEvent(
            info, CrashType.NATIVE, null, terminationApiEnabled, attachedWebViewInvalidCount,
            detachedWebViewInvalidCount, webViewCause, webViewClient
        )
    }

    private fun createEvent(
        info: CrashLogsInfo,
        type: CrashType,
        reason: String?,
        terminationApiEnabled: Boolean? = null,
        attachedWebViewInvalidCount: Int? = null,
        detachedWebViewInvalidCount: Int? = null,
        webViewCause: Boolean? = null,
        webViewClient: String? = null
    ): CrashLogEvent {
        // Screen actions are joined oldest first, so ["feed", "open"] gives "feed; open".
        // lastScreenActions is used only when the list is null, and for native crashes the reason
        // is null.
        return CrashLogEvent(
            type = type.toString(),
            reason = reason,
            contentId = info.contentInfo?.contentId,
            contentType = info.contentInfo?.contentType,
            lastScreenActions = info.screenActionsInfo?.joinToString(SCREEN_ACTIONS_SEPARATOR)
                ?: info.lastScreenActions,
            lastForegroundScreen = info.lastForegroundScreen,
            screen = info.currentScreen,
            lastLoadingNative = info.nativeLastLoading,
            lastSuccessNative = info.nativeLastSuccess,
            lastShownNative = info.nativeLastShown,
            lastLoading = info.bannerLastLoading,
            lastSuccess = info.bannerLastSuccess,
            lastShown = info.bannerLastShown,
            lastLoadingNativeHB = info.nativeHBLastLoading,
            lastSuccessNativeHB = info.nativeHBLastSuccess,
            lastLoadingBannerHB = info.bannerHBLastLoading,
            lastSuccessBannerHB = info.bannerHBLastSuccess,
            atFront = info.appAtFront,
            uiIsCreated = info.uiIsCreated,
            terminationApiEnabled = terminationApiEnabled,
            attachedWebViewInvalidCount = attachedWebViewInvalidCount,
            detachedWebViewInvalidCount = detachedWebViewInvalidCount,
            webViewCause = webViewCause,
            webViewClient = webViewClient
        )
    }

    private companion object {
        /**
         * Separates the joined screen actions in the lastScreenActions text of the event.
         */
        const val SCREEN_ACTIONS_SEPARATOR = "; "
    }
}
