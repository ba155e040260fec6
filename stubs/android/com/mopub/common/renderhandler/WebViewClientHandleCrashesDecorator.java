// Stand-in for the ad SDK fork's WebViewClientHandleCrashesDecorator, which is not served: it wraps
// the client of a web view so that a crashed or killed renderer process takes down only that web
// view (it is removed from its parent and destroyed) instead of the whole app, and optionally lowers
// the renderer's priority so the system kills it before the app.
package com.mopub.common.renderhandler;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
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

    private static final class CrashHandlingClient extends RenderGoneSafeClient {
        CrashHandlingClient(@Nullable WebViewClient delegate) {
            super(delegate);
        }
    }
}
