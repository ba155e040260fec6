/*
 * Wraps another WebViewClient and forwards each overridden callback to it unchanged, apart from
 * onRenderProcessGone. That way a caller can hand any client to a WebView while one place decides
 * how render-process crashes end. The constructor passes the given delegate and DEFAULT_CLIENT to
 * defaultIfNull. In onRenderProcessGone, delegateFirst decides whether the wrapped client may
 * claim the crash. If it does not, safeRecovery chooses between WebViewCleaner.cleanUp and a plain
 * detach-and-destroy.
 */
package com.miteza.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import webviews.WebViewCleaner;
import co.milavia.bricks.extras.utils.ViewUtils;

public class DelegatingWebViewClient extends WebViewClient {
    /**
     * This plain WebViewClient is offered to defaultIfNull as the fallback delegate; because it is
     * static, one instance serves all wrappers.
     */
    private static final WebViewClient DEFAULT_CLIENT = new WebViewClient();
    /**
     * Receives every forwarded callback; it is final and set once in the constructor, and the
     * forwarding methods call it without checking for null.
     */
    private final WebViewClient delegate;
    /**
     * When true, the delegate's onRenderProcessGone runs first and can claim the crash; when
     * false, the delegate is never told about the crash.
     */
    private boolean delegateFirst;
    /**
     * Chooses the teardown used when this wrapper handles a crash: true calls
     * WebViewCleaner.cleanUp, false detaches the view from its parent and destroys it.
     */
    private boolean safeRecovery;

    /**
     * The deprecated String-based callbacks are forwarded alongside their WebResourceRequest
     * forms, so a delegate that overrides either form still sees the call through this wrapper.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        this.delegate.onReceivedError(webView, i, str, str2);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return this.delegate.shouldInterceptRequest(view, url);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.delegate.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return this.delegate.shouldInterceptRequest(view, request);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.delegate.shouldOverrideUrlLoading(view, request);
    }

    public DelegatingWebViewClient(WebViewClient delegate, boolean delegateFirst, boolean safeRecovery) {
        this.delegateFirst = delegateFirst;
        this.safeRecovery = safeRecovery;
        // The delegate is resolved once here and never changes afterwards.
        this.delegate = (WebViewClient) WebViewClientUtils.defaultIfNull(delegate, DEFAULT_CLIENT);
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView view, String str, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(view, str, isReload);
    }

    @Override // android.webkit.WebViewClient
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        this.delegate.onFormResubmission(webView, message, message2);
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String str) {
        this.delegate.onLoadResource(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView webView, String str) {
        this.delegate.onPageCommitVisible(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String str) {
        this.delegate.onPageFinished(view, str);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.delegate.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        this.delegate.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        this.delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        this.delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        this.delegate.onReceivedLoginRequest(webView, str, str2, str3);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        this.delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Example: with delegateFirst true, a delegate that returns true skips the teardown. With
        // delegateFirst false, the condition short-circuits, so the delegate is never called and
        // the view is always torn down.
        if (!this.delegateFirst || !this.delegate.onRenderProcessGone(webView, renderProcessGoneDetail)) {
            // A null view has nothing to clean up, but the crash is still reported as handled.
            if (webView != null) {
                if (this.safeRecovery) {
                    WebViewCleaner.cleanUp(webView);
                } else {
                    ViewUtils.removeFromParent(webView);
                    webView.destroy();
                }
            }
            // Both paths return true, so the framework treats the crash as handled and does not
            // kill the app process.
            return true;
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int i, SafeBrowsingResponse safeBrowsingResponse) {
        this.delegate.onSafeBrowsingHit(webView, webResourceRequest, i, safeBrowsingResponse);
    }

    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView webView, float f, float f2) {
        this.delegate.onScaleChanged(webView, f, f2);
    }

    @Override // android.webkit.WebViewClient
    public void onTooManyRedirects(WebView webView, Message message, Message message2) {
        this.delegate.onTooManyRedirects(webView, message, message2);
    }

    @Override // android.webkit.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        this.delegate.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        // The delegate's answer decides whether the WebView skips its own handling of the key
        // event.
        return this.delegate.shouldOverrideKeyEvent(webView, keyEvent);
    }
}
