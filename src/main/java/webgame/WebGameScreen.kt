/*
 * Shows a web game in a WebView and links it to a WebViewContract presenter. WebView callbacks and
 * calls from the page's JavaScript become dispatched events. Each Model the presenter produces
 * goes through a composite renderer to three child renderers. Each child remembers its last value
 * and changes views only when that value changes. The loading renderer is also what starts loading
 * the page through the WebViewLoader. Construction sets up the toolbar, status-bar insets, a
 * one-time top-padding fix and the WebView settings, so all of this is in place before the first
 * model is rendered.
 */
package webgame

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import common.unsafeLazy
import insets.InsetsApplier
import insets.insetTypesOf
import presentation.BaseCommandPresenter
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import renderer.BaseCompositeRenderer
import platform.ApiLevel
import utils.Dimensions
import co.`milavia`.bricks.extras.utils.ViewUtils
import webgamesui.ViewIds
import feature.webview.WebViewLoader

internal class WebGameScreen(
    private val root: View,
    private val closeScreen: () -> Unit,
    private val torveNiaWebViewGuardProxy: WebViewLoader
) : BaseCommandPresenter<WebViewContract.Model, WebViewContract.Event>(), WebViewContract {

    /**
     * Both views are looked up when the object is built, and the !! throws if the layout lacks
     * either id.
     */
    private val toolbar: MaterialToolbar = root.findViewById(ViewIds.toolbar)!!
    private val webview: WebView = root.findViewById(ViewIds.webview)!!
    private val progressIndicator by unsafeLazy { createProgressIndicator() }
    private val backButton by unsafeLazy { createBackButton() }
    private val titleView by unsafeLazy { createTitleView() }
    /**
     * The Kotlin lazy delegate builds the composite on the first read of viewRenderer, so each
     * instance has at most one composite.
     */
    private val adapter by lazy { createAdapter() }

    override val viewRenderer: ViewRenderer<WebViewContract.Model>
        get() = adapter

    init {
        // The event is dispatched before closeScreen runs, so the presenter sees the back press
        // before the screen is gone.
        toolbar.setNavigationOnClickListener {
            dispatch(WebViewContract.Event.OnBackClicked)
            closeScreen()
        }
        // The status-bar padding setup is applied to the toolbar, and the binding that call
        // returns is then applied to the webview.
        val builder = InsetsApplier.builder().padding(
            insetTypesOf(statusBars = true)
        )

        val bound = builder.applyToView(toolbar)

        bound.applyToView(webview)

        // This runs once, just before the webview is first drawn; by then the view is attached, so
        // rootWindowInsets can be read.
        OneShotPreDrawListener.add(webview, TopPaddingRunnable())

        setupWebView()
        // The back button is visible only while the model's isRetryVisible is true, so a tap here
        // means a retry.
        backButton.setOnClickListener { dispatch(WebViewContract.Event.RetryTapped) }
    }

    /**
     * Loading stops and JavaScript is turned off before destroy(), which must come last because
     * the WebView cannot be used after it.
     */
    private fun destroyWebView() {
        webview.webChromeClient = null
        webview.clearHistory()
        webview.clearCache(false)
        webview.stopLoading()
        webview.settings.javaScriptEnabled = false
        webview.destroy()
    }

    /**
     * Each model reaches the renderers in the order they are added: loading, then webview
     * visibility, then toolbar.
     */
    private fun createAdapter(): ViewRenderer<WebViewContract.Model> {
        val composite = CompositeRenderer()
        composite.renderers().add(LoadingRenderer())
        composite.renderers().add(WebViewVisibilityRenderer())
        composite.renderers().add(ToolbarVisibilityRenderer())
        return composite
    }

    private fun createBackButton(): ImageView {
        return root.findViewById(ViewIds.backButton)!!
    }

    private fun createProgressIndicator(): CircularProgressIndicator {
        return root.findViewById(ViewIds.progressIndicator)!!
    }

    private fun createTitleView(): TextView {
        return root.findViewById(ViewIds.titleView)!!
    }

    private fun loadUrl(url: String, headers: Map<String, String>) {
        torveNiaWebViewGuardProxy.loadUrl(webview, url, headers)
    }

    private fun setupWebView() {
        with(webview.settings) {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = false
            javaScriptCanOpenWindowsAutomatically = false
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            javaScriptEnabled = true
        }
        // The page's JavaScript can reach JsBridge as AndroidApi; only its @JavascriptInterface
        // methods are callable.
        webview.addJavascriptInterface(JsBridge(), "AndroidApi")
        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                dispatch(WebViewContract.Event.WebViewLoaded(url))
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The request's isForMainFrame is not checked, so any reported failed request
                // dispatches a failure. A null request or error becomes the text "null", because
                // toString on a null receiver returns "null".
                dispatch(
                    WebViewContract.Event.WebViewFailed(
                        url = request?.url.toString(),
                        code = error?.errorCode.toString(),
                        description = error?.description.toString()
                    )
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // The HTTP status is sent as text, so a 404 response gives code "404".
                dispatch(
                    WebViewContract.Event.WebViewFailed(
                        url = request?.url.toString(),
                        code = errorResponse?.statusCode.toString(),
                        description = errorResponse?.reasonPhrase.toString()
                    )
                )

            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // The URL is read before destroy(), because a destroyed WebView can no longer be
                // queried.
                val errorUrl = view?.url
                view?.let {
                    ViewUtils.removeFromParent(it)
                    it.destroy()
                }
                // This gives "didCrash = true" when the renderer crashed and "didCrash = false"
                // when the system killed it, for example to free memory.
                val errorMessage = "didCrash = ${detail?.didCrash()}"
                val errorCauseMessage = "error caused by the webview rendering process"
                dispatch(
                    WebViewContract.Event.WebViewFailed(
                        url = errorUrl,
                        text = errorMessage,
                        description = errorCauseMessage
                    )
                )
                closeScreen()
                // Returning true tells WebView the app has dealt with the loss; returning false
                // would let the app process be killed.
                return true // the lost renderer is handled here
            }
        }
    }

    private fun close() {
        destroyWebView()
        closeScreen()
    }

    private inner class LoadingRenderer() : ViewRenderer<WebViewContract.Model> {

        /**
         * The value starts as null, so the first render always applies the status.
         */
        private var lastValue: WebViewContract.ProgressStatus? = null

        override fun render(model: WebViewContract.Model) {
            val status = model.progressStatus

            val previous = lastValue
            lastValue = status

            // Statuses are compared with equals, so rendering the same status twice does not
            // reload the page. Going from a visible status for url1 to a visible status for url2
            // loads url2, with no headers.
            if (previous == null || status != previous) {
                progressIndicator.visibility = if (status.isProgressVisible) View.VISIBLE else View.GONE

                if (status.isProgressVisible) {
                    loadUrl(status.url, emptyMap())
                }
            }
        }
    }

    /**
     * WebView calls these methods on a background thread. Only onGameCenterBackTapped posts its
     * work to root's UI thread, because closeScreen there acts on the screen; the other methods
     * dispatch from the calling thread.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun onGameCenterBackTapped() {
            root.post {
                dispatch(WebViewContract.Event.OnBackClicked)
                closeScreen()
            }
        }

        @JavascriptInterface
        fun onGameBackTapped(gameId: String, gameTime: Int) {
            // JavaScript passes the time as an Int, which is widened to Long for the event.
            dispatch(WebViewContract.Event.OnGameBackTapped(gameId, gameTime.toLong()))
        }

        @JavascriptInterface
        fun onGameRestartTapped(gameId: String, gameTime: Int) {
            dispatch(WebViewContract.Event.OnGameRestartTapped(gameId, gameTime.toLong()))
        }

        @JavascriptInterface
        fun onGameOpened(gameId: String) {
            dispatch(WebViewContract.Event.OnGameOpened(gameId))
        }

        @JavascriptInterface
        fun onGameError(
            gameId: String,
            url: String,
            text: String
        ) {
            dispatch(WebViewContract.Event.OnGameError(gameId, url, text))
        }

    }

    private inner class ToolbarVisibilityRenderer : ViewRenderer<WebViewContract.Model> {

        private var lastValue: Boolean? = null

        override fun render(model: WebViewContract.Model) {
            val hasError = model.isRetryVisible

            val previous = lastValue
            lastValue = hasError

            // The back button and the title appear and disappear together, following only
            // isRetryVisible.
            if (previous == null || hasError != previous) {
                backButton.visibility = if (hasError) View.VISIBLE else View.GONE
                titleView.visibility = if (hasError) View.VISIBLE else View.GONE
            }
        }
    }

    private inner class WebViewVisibilityRenderer : ViewRenderer<WebViewContract.Model> {

        private var lastValue: Boolean? = null

        override fun render(model: WebViewContract.Model) {
            val shouldShow = model.isWebViewVisible

            val previous = lastValue
            lastValue = shouldShow

            // As in the other renderers, the first model always sets the visibility; after that it
            // changes only when the flag flips.
            if (previous == null || shouldShow != previous) {
                webview.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }
    }

    private inner class TopPaddingRunnable : Runnable {
        override fun run() {
            // The status-bar inset plus 8dp is used as the top padding, and the other three sides
            // keep their current padding. For example, an inset of 60 with dpToPx(8) giving 21
            // makes the top padding 81.
            val topPadding = topInset + Dimensions.dpToPx(8)

            webview.setPadding(webview.paddingLeft, topPadding, webview.paddingRight, webview.paddingBottom)
        }
    }

    @Suppress("DEPRECATION")
    private val topInset: Int
        get() = if (ApiLevel.isAtLeastR()) {
            root.rootWindowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        } else {
            root.rootWindowInsets?.stableInsetTop ?: Dimensions.dpToPx(24)
        }

    /**
     * Each model is passed to every child renderer in list order, with no filtering.
     */
    private class CompositeRenderer : BaseCompositeRenderer<WebViewContract.Model>(), ViewRenderer<WebViewContract.Model> {
        override fun render(model: WebViewContract.Model) {
            for (renderer in renderers()) {
                renderer.render(model)
            }
        }
    }
}
