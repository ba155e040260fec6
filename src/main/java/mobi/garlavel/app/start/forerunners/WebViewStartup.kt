package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.start.Startup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.ActivityManager
import mobi.garlavel.app.WebViewConfigurator
import mobi.garlavel.app.WebViewTerminationHandlingManager

/**
 * Sets up WebView before any is made: hardware rendering, and WebView switched off in the
 * helper processes.
 */
class WebViewStartup(private val application: Application) : Startup {

    override suspend fun initialize() {
        withContext(Dispatchers.Main) {
            WebViewConfigurator.init(WebViewTerminationHandlingManager(ActivityManager(application)))
            WebViewConfigurator.get().configure(application.packageName)
        }
    }
}
