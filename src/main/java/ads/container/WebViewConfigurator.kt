/*
 * Holds one process-wide instance that init must create before requireInstance is used. initialize
 * runs at most once and enables AdConfig. On Pie or later, it also disables WebView in any process
 * whose name differs from the package name, after first giving that process a pid-based data
 * directory suffix. applyConfiguration pushes the termination flags into AdSourceFactory and the
 * shared WebViewTerminationHandlingManager. attachToView forwards views to that manager.
 */
package ads.container

import adconfig.AdConfig
import android.app.Application
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import com.miteza.webview.AdSourceFactory
import assertions.Assertions
import platform.ApiLevel

class WebViewConfigurator
private constructor(private val webViewTerminationHandlingManager: WebViewTerminationHandlingManager) {

    // Set before any step runs, so a second call returns early even if an earlier step threw and
    // was reported.
    private var initialized = false

    fun initialize(packageName: String) {
        if (initialized) return

        initialized = true

        try {
            AdConfig.setEnabled(true)
        } catch (e: Throwable) {
            Assertions.fail(e)
        }

        disableWebViewInOtherProcesses(packageName)
    }

    fun applyConfiguration(
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        terminationHandlingV2Criterion: TerminationHandlingV2Criterion
    ) {
        val appFeatures = appFeaturesHelper.terminationWebViewInAd
        AdSourceFactory.configure(
            terminationHandlingV2Criterion.isTerminationHandlingEnabled(),
            terminationHandlingV2Criterion.isCrashReportingEnabled(),
            terminationHandlingV2Criterion.isProcessKillEnabled(),
            terminationHandlingV2Criterion.isRendererCrashRecoveryEnabled(),
            terminationHandlingV2Criterion.isFallbackEnabled()
        )

        // This comes from the app feature, not the experiment. Assigning it registers or
        // unregisters the manager's activity callbacks.
        webViewTerminationHandlingManager.enabled = appFeatures.isEnabled
        webViewTerminationHandlingManager.renderProcessClientEnabled =
            terminationHandlingV2Criterion.isDataDirectorySuffixEnabled()
    }

    fun attachToView(view: View) {
        webViewTerminationHandlingManager.attachHierarchyListener(view)
    }

    private fun disableWebViewSafely() {
        try {
            // Both calls must come before any WebView is created in this process, otherwise
            // WebView throws, and the catch below reports it.
            setDataDirectorySuffixForPid()
            WebView.disableWebView()
        } catch (e: Throwable) {
            Assertions.fail(e)
        }
    }

    private fun disableWebViewInOtherProcesses(packageName: String) {
        if (!ApiLevel.isAtLeastPie()) return

        val processName = Application.getProcessName()
        // A null process name is treated like a secondary process, so WebView is disabled there
        // too.
        if (processName == null || !TextUtils.equals(processName, packageName)) {
            disableWebViewSafely()
        }
    }

    /**
     * Sets the WebView data directory suffix to the current process id.
     */
    private fun setDataDirectorySuffixForPid() {
        try {
            val pid = Process.myPid().toString()
            WebView.setDataDirectorySuffix(pid)
        } catch (e: Throwable) {
            // Only the message is reported, and disableWebView is still attempted afterwards.
            Assertions.failWithMessage(e.message)
        }
    }

    companion object {
        private var instance: WebViewConfigurator? = null

        @JvmStatic
        fun requireInstance() = checkNotNull(instance) {
            "WebViewConfigurator have to be inited first"
        }

        fun init(webViewTerminationHandlingManager: WebViewTerminationHandlingManager) {
            // A second init reports a failure and keeps the first instance.
            if (instance != null) {
                Assertions.failWithMessage("WebViewConfigurator already inited")
                return
            }

            instance = WebViewConfigurator(webViewTerminationHandlingManager)
        }
    }
}
