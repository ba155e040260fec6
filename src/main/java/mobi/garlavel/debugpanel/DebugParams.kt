package mobi.garlavel.debugpanel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Values set in the debug panel for the running process only (kept in memory, not in prefs).
 */
@Singleton
class DebugParams @Inject constructor() {

    /**
     * Which WebView renderer crash the next shown banner triggers; reset to NONE once used.
     */
    @Volatile
    var webViewCrashType: WebViewCrashType = WebViewCrashType.NONE

    enum class WebViewCrashType {
        NONE,
        WITH_RECOVERING,
        WITHOUT_RECOVERING,
        WITHOUT_RECOVERING_DELAYED
    }
}
