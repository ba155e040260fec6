/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. It gives WebViews a client that survives the loss of their render process. */
package com.mopub.common.renderhandler;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

/**
 * Wraps the client of a WebView so that a render process that is gone (crashed or killed) no
 * longer takes the app down with it: the dead WebView is taken out of its parent and destroyed.
 */
public final class WebViewClientHandleCrashesDecorator {

    private static final WebViewClientHandleCrashesDecorator INSTANCE = new WebViewClientHandleCrashesDecorator();

    public static WebViewClientHandleCrashesDecorator get() {
        return INSTANCE;
    }

    private WebViewClientHandleCrashesDecorator() {
    }

    /**
     * Decorates every WebView in the hierarchy of view. Views are touched on their UI thread only,
     * so the walk is posted to it.
     */
    public void decorateInHierarchy(@NonNull View view) {
        view.post(() -> decorateTree(view));
    }

    private void decorateTree(View view) {
        if (view instanceof WebView) {
            decorateClientIfNeeded((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                decorateTree(group.getChildAt(i));
            }
        }
    }

    /**
     * Wraps the WebView's current client once; a client that is already wrapped stays. Below
     * Oreo the client can't be read back and the WebView is left as it is.
     */
    public void decorateClientIfNeeded(@NonNull WebView webView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        WebViewClient client = webView.getWebViewClient();
        if (client instanceof CrashHandlingClient) {
            return;
        }
        webView.setWebViewClient(new CrashHandlingClient(client));
    }

    private static final class CrashHandlingClient extends WebViewClient {
        private final WebViewClient delegate;

        CrashHandlingClient(WebViewClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            delegate.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return delegate.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            delegate.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (delegate.onRenderProcessGone(view, detail)) {
                return true;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
            return true;
        }
    }
}
