package di

import analytics.AnalyticsTracker
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.arkivanov.mvikotlin.core.store.StoreFactory
import coroutines.CoroutineDispatchers
import feature.webview.UrlProvider
import feature.webview.WebViewLoader

/**
 * What the web games screen takes from the app's graph.
 */
interface TorveNiaDependencies {
    val storeFactory: StoreFactory
    val coroutinesDispatchersProvider: CoroutineDispatchers
    val analyticsTracker: AnalyticsTracker
    val prefsEditor: PrefsEditor

    /**
     * The address of the games page.
     */
    val torveNiaParamsProxy: UrlProvider

    /**
     * Loads pages into the screen's WebView.
     */
    val torveNiaWebViewGuardProxy: WebViewLoader
}
