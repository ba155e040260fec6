// Stand-in for the ad SDK fork's WebViewClientHandleCrashesDecorator, which is not served: it wraps
// the client of a web view so that a crashed or killed renderer process takes down only that web
// view (it is removed from its parent and destroyed) instead of the whole app, and optionally lowers
// the renderer's priority so the system kills it before the app.
package com.mopub.common.renderhandler;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WebViewClientHandleCrashesDecorator {
    private static final WebViewClientHandleCrashesDecorator INSTANCE = new WebViewClientHandleCrashesDecorator();

    private volatile boolean changeRenderPriority;

    private WebViewClientHandleCrashesDecorator() {
    }

    public static WebViewClientHandleCrashesDecorator get() {
        return INSTANCE;
    }

    public void init(boolean changeRenderPriority) {
        this.changeRenderPriority = changeRenderPriority;
    }

    /**
     * Decorates every web view found under the view. The work is posted to the view, so this may be
     * called from any thread.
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
     * Wraps the web view's current client once; a web view already wrapped is left as it is.
     */
    public void decorateClientIfNeeded(@NonNull WebView webView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        WebViewClient current = webView.getWebViewClient();
        if (current instanceof CrashHandlingClient) {
            return;
        }
        if (changeRenderPriority) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        webView.setWebViewClient(new CrashHandlingClient(current));
    }

    private static final class CrashHandlingClient extends WebViewClient {
        @Nullable
        private final WebViewClient delegate;

        CrashHandlingClient(@Nullable WebViewClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return delegate != null && delegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (delegate != null) {
                delegate.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (delegate != null) {
                delegate.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (delegate != null) {
                delegate.onReceivedError(view, request, error);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return delegate != null ? delegate.shouldInterceptRequest(view, request) : null;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (delegate != null) {
                delegate.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (delegate != null) {
                delegate.onReceivedSslError(view, handler, error);
            } else {
                handler.cancel();
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (delegate != null && delegate.onRenderProcessGone(view, detail)) {
                return true;
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            view.destroy();
            return true;
        }
    }
}
