/*
 * Shows app content in a web view once the download hands over its result. The base attach
 * observes the download. onLoadSuccess reads the app url: an empty one gives an error state,
 * otherwise loadApp enables JavaScript, sets the scroll bars and loads the page. When the page
 * finishes, pageLoaded and ShownState are set. detach stops the page and resets the view before
 * the base detach.
 */
package mobi.garlavel.gallery.items.controllers

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Shows app content: the web page at the app url of the content, in a web view. Scrolling inside
 * the page is allowed only when the content says so.
 */
class AppContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies
) : GarlaVelLoaderViewController<Any>(dependencies) {

    private var contentContainer: View? = null
    private var webView: WebView? = null
    private var pageLoaded = false

    override fun getLayoutId(): Int = R.layout.gallery_old_app

    override fun getContentView(): View? = webView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = pageLoaded

    /**
     * The views are found before super.attach, because the base attach reaches the container
     * through getContainerView and may deliver the download result at once.
     */
    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        webView = view.findViewById(R.id.appWebView)
        super.attach(view)
    }

    override fun detach() {
        webView?.apply {
            stopLoading()
            // A plain client replaces the one from loadApp, so the blank page finishing does not
            // set pageLoaded or ShownState.
            webViewClient = WebViewClient()
            loadUrl("about:blank")
            visibility = View.GONE
        }
        pageLoaded = false
        super.detach()
        contentContainer = null
        webView = null
    }

    override fun onLoadSuccess(data: Any?) {
        val url = content?.app?.url
        if (url.isNullOrEmpty()) {
            setState(ErrorState(null, "app url not found"))
            return
        }
        loadApp(url, content?.app?.isScrollAllowed == true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadApp(url: String, scrollAllowed: Boolean) {
        val view = webView ?: return
        view.settings.javaScriptEnabled = true
        view.isVerticalScrollBarEnabled = scrollAllowed
        view.isHorizontalScrollBarEnabled = scrollAllowed
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, finishedUrl: String?) {
                pageLoaded = true
                setState(ShownState)
            }
        }
        view.loadUrl(url)
    }
}
