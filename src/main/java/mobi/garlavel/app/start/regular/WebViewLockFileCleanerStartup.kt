/*
 * Initializes the WebView lock file cleaner once injection is ready and the WebView forerunner
 * step has run. Unlike most steps here, it does not switch to the main thread.
 */
package mobi.garlavel.app.start.regular

import co.`milavia`.start.Startup
import co.`milavia`.start.commons.LazyStartup
import javax.inject.Inject
import mobi.garlavel.app.start.forerunners.WebViewStartup
import mobi.garlavel.app.webview.WebViewLockFileCleaner

/**
 * Starts the cleaner of the WebView lock file another process may have left.
 */
class WebViewLockFileCleanerStartup(init: () -> Init) : LazyStartup(init) {

    class Init @Inject constructor(
        private val webViewLockFileCleaner: WebViewLockFileCleaner
    ) : Initialization {
        override suspend fun performInit() {
            webViewLockFileCleaner.init()
        }
    }

    /**
     * WebViewStartup must finish before the cleaner starts.
     */
    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java, WebViewStartup::class.java)
}
