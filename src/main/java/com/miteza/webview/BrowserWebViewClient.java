/*
 * Drives the page inside MiteZaBrowser by keeping its navigation buttons and link handling in step
 * with the WebView. After each load, the back and forward buttons switch between active and
 * inactive arrow icons according to the WebView's history. Clicked links go through UrlHandler:
 * in-app browser links are loaded back into the same WebView, and any other handled action closes
 * the browser through finish. If the render process dies, the WebView is detached and destroyed
 * and then the browser is finished.
 */
package com.miteza.webview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.util.EnumSet;

import icons.NavArrow;
import co.milavia.bricks.extras.utils.ViewUtils;

class BrowserWebViewClient extends WebViewClient {
    @NonNull
    private final MiteZaBrowser browser;
    /**
     * Only these six actions are offered to UrlHandler for each link; the set is static, so every
     * client instance shares it.
     */
    private static final EnumSet<UrlAction> handledActions = EnumSet.of(UrlAction.HANDLE_PHONE_SCHEME, UrlAction.OPEN_APP_MARKET, UrlAction.OPEN_IN_APP_BROWSER, UrlAction.HANDLE_SHARE_TWEET, UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK, UrlAction.FOLLOW_DEEP_LINK);

    public BrowserWebViewClient(@NonNull MiteZaBrowser browser) {
        this.browser = browser;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        // The history is read after super, so the icon matches the page that just finished; with
        // nothing to go back to, canGoBack is false and the inactive left arrow is shown.
        Drawable backDrawable = view.canGoBack() ? NavArrow.LEFT_ARROW.createDrawable(this.browser) : NavArrow.UNLEFT_ARROW.createDrawable(this.browser);
        this.browser.getBackButton().setImageDrawable(backDrawable);
        Drawable forwardDrawable = (view.canGoForward() ? NavArrow.RIGHT_ARROW : NavArrow.UNRIGHT_ARROW).createDrawable(this.browser);
        this.browser.getForwardButton().setImageDrawable(forwardDrawable);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        if (webView != null) {
            // The dead view is detached before destroy so it leaves the layout; returning true
            // tells the framework the crash was handled, so the app process is not killed.
            ViewUtils.removeFromParent(webView);
            webView.destroy();
        }
        this.browser.finish();
        return true;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty or null URL returns false, which lets the WebView load it itself without
        // consulting UrlHandler.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        UrlHandler.UrlHandlerBuilder builder = new UrlHandler.UrlHandlerBuilder().withSupportedActions(handledActions);
        // The boolean from handleUrl is returned unchanged as the override decision for the
        // WebView.
        return builder.withoutBrowser().withListener(new UrlHandler.UrlListener() {
            @Override // com.miteza.webview.UrlHandler.UrlListener
            public void onUrlHandled(@NonNull String url2, @NonNull UrlAction urlAction) {
                // In-app browser links are reloaded in this same WebView, while every other
                // handled action leaves the page, so the browser is finished.
                if (urlAction.equals(UrlAction.OPEN_IN_APP_BROWSER)) {
                    BrowserWebViewClient.this.browser.getWebView().loadUrl(url2);
                } else {
                    BrowserWebViewClient.this.browser.finish();
                }
            }

            @Override // com.miteza.webview.UrlHandler.UrlListener
            public void onUrlHandlingFailed(@NonNull String str, @NonNull UrlAction urlAction) {
            }
        }).build().handleUrl(this.browser.getApplicationContext(), url, true, null);
    }
}
