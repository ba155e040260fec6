package mobi.garlavel.debugpanel.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.FunCorpBannerAdListener

import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType

import javax.inject.Inject

import mobi.garlavel.debugpanel.DebugParams
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class DebugWebViewCrashManager @Inject constructor(
    private val activity: Activity,
    private val debugParams: DebugParams,
    private val adManager: BannerAdManagerBase
) : FunCorpBannerAdListener {

    fun attach() {
        adManager.addBannerAdListener(this)
    }

    override fun onBannerShown(
        moPubView: MoPubView,
        adType: BannerAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        when (debugParams.webViewCrashType) {
            DebugParams.WebViewCrashType.WITH_RECOVERING -> {
                WebView(activity).apply {
                    // Handles the renderer crash so the app survives it
                    webViewClient = object : WebViewClient() {
                        // Returning true tells WebView the app handled the renderer loss. The dead
                        // view is destroyed because it cannot be used again.
                        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                            view?.destroy()
                            return true
                        }
                    }
                    loadUrl(CRASHED_URL)
                }
            }
            DebugParams.WebViewCrashType.WITHOUT_RECOVERING -> {
                // No client override is set here, so the default onRenderProcessGone returns false
                // and the app process is killed.
                WebView(activity).apply {
                    loadUrl(CRASHED_URL)
                }
            }
            DebugParams.WebViewCrashType.WITHOUT_RECOVERING_DELAYED -> {
                // This posts to the main looper with a 3000 ms delay, so the crash happens after
                // this callback returns. By then the type has already been reset below.
                Handler(Looper.getMainLooper()).postDelayed({
                    WebView(activity).apply {
                        loadUrl(CRASHED_URL)
                    }
                }, 3000)
            }
            else -> Unit
        }
        // The reset runs for every branch, including the else case, so the crash is one-shot until
        // DebugParams is set again.
        debugParams.webViewCrashType = DebugParams.WebViewCrashType.NONE
    }

    private companion object {
        const val CRASHED_URL = "chrome://crash"
    }
}
