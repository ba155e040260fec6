package activities

import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewRenderProcess
import android.webkit.WebViewRenderProcessClient
import androidx.annotation.RequiresApi

/**
 * Ends the render process of a WebView that stopped responding, so an ad's page cannot freeze the
 * app; a responsive process is left alone.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class RenderProcessClient : WebViewRenderProcessClient() {

    override fun onRenderProcessUnresponsive(view: WebView, renderer: WebViewRenderProcess?) {
        renderer?.terminate()
    }

    override fun onRenderProcessResponsive(view: WebView, renderer: WebViewRenderProcess?) {
    }
}
