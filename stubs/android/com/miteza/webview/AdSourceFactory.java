/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.webview;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

/**
 * Protects the app from ad WebViews whose renderer dies: when termination handling is on, each
 * WebView found under a view gets a client that cleans it up instead of letting the app crash.
 */
public final class AdSourceFactory {
    private static volatile boolean terminationHandlingEnabled = false;
    private static volatile boolean crashReportingEnabled = false;
    private static volatile boolean processKillEnabled = false;
    private static volatile boolean rendererCrashRecoveryEnabled = false;
    private static volatile boolean fallbackEnabled = false;

    private AdSourceFactory() {
    }

    public static void configure(boolean terminationHandling, boolean crashReporting, boolean processKill,
                                 boolean rendererCrashRecovery, boolean fallback) {
        terminationHandlingEnabled = terminationHandling;
        crashReportingEnabled = crashReporting;
        processKillEnabled = processKill;
        rendererCrashRecoveryEnabled = rendererCrashRecovery;
        fallbackEnabled = fallback;
    }

    /**
     * Wraps the client of every WebView under view (view included). A client that is already
     * wrapped is left alone. Reading a WebView's client needs API 26; below that a plain client
     * is wrapped.
     */
    public static void handleView(@NonNull View view) {
        if (!terminationHandlingEnabled) {
            return;
        }
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            WebViewClient client = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
            if (!(client instanceof DelegatingWebViewClient)) {
                // With the fallback the ad's own client is asked first; the process kill leaves the
                // cleanup to the system.
                webView.setWebViewClient(new DelegatingWebViewClient(client, fallbackEnabled, rendererCrashRecoveryEnabled && !processKillEnabled));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                handleView(group.getChildAt(i));
            }
        }
    }
}
