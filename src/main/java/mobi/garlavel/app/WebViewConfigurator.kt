/*
 * A single shared instance, created by init and fetched by get, sets up WebView once per process
 * and applies crash-handling settings from the app features. configure enables hardware WebView
 * setup. When the current process name differs from the given package name, configure also gives
 * WebView a per-process data directory and disables it in that process. onFeaturesUpdated passes
 * the termination parameters to the crash decorator and switches the termination manager on or
 * off. get throws until init has run.
 */
package mobi.garlavel.app

import android.app.Application
import android.os.Build
import android.os.Process.myPid
import android.text.TextUtils
import android.webkit.WebView
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.SdkUtil
import com.mopub.common.renderhandler.WebViewClientHandleCrashesDecorator
import com.mopub.common.util.WebViewUtils
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class WebViewConfigurator private constructor(
        private val terminationManager: WebViewTerminationHandlingManager
) {

    /**
     * Guards configure so that only the first call does any work.
     */
    private var configured: Boolean = false
    var isWebViewEnabled: Boolean = true
        private set

    @RequiresApi(Build.VERSION_CODES.P)
    private fun disableWebView() {
        try {
            // Set before the calls that can throw, so the flag stays false even when SoftAssert
            // reports a failure.
            isWebViewEnabled = false
            setProcessDataSuffix()
            WebView.disableWebView()
        } catch (e: Throwable) {
            SoftAssert.fail(e)
        }
    }

    private fun disableWebViewIfNotProcess(packageName: String) {
        if (!SdkUtil.gePie()) {
            return
        }

        val processName = Application.getProcessName()
        // Example: process "a:b" with package "a" gives true, so WebView is disabled there; a null
        // process name counts as a different process too.
        val notProcessName = processName == null || !TextUtils.equals(processName, packageName)
        if (!notProcessName) {
            return
        }

        disableWebView()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun setProcessDataSuffix() {
        try {
            // The process id makes the suffix, and so the data directory, differ for each process.
            WebView.setDataDirectorySuffix(myPid().toString())
        } catch (e: Throwable) {
            SoftAssert.fail(e.message)
        }
    }

    fun configure(packageName: String) {
        if (configured) {
            return
        }

        // Set before the setup so a setup call that throws is not retried on a later call.
        configured = true

        try {
            WebViewUtils.setupHardwareWebview(true)
        } catch (e: Throwable) {
            SoftAssert.fail(e)
        }

        disableWebViewIfNotProcess(packageName)
    }

    fun onFeaturesUpdated(appFeaturesHelper: GarlaVelAppFeaturesHelper) {
        val terminationApiParams = appFeaturesHelper.terminationApiParams
        WebViewClientHandleCrashesDecorator.get().init(terminationApiParams.changeRenderPriority)
        // Assigning this registers or unregisters the termination manager's activity watcher.
        terminationManager.enabled = terminationApiParams.isEnabled
    }

    companion object {
        private var instance: WebViewConfigurator? = null

        fun get(): WebViewConfigurator {
            return instance ?: throw IllegalStateException("WebViewConfigurator have to be inited first")
        }

        fun init(webViewTerminationHandlingManager: WebViewTerminationHandlingManager) {
            // A second init is reported and ignored, and the first instance is kept.
            if (instance != null) {
                SoftAssert.fail("WebViewConfigurator already inited")
                return
            }

            instance = WebViewConfigurator(webViewTerminationHandlingManager)
        }
    }
}
