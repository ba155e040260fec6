package webviews;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Cleans up a WebView whose renderer is gone without touching it again in the same callback: it
 * is detached from its parent at once, and emptied and destroyed on a later main-thread turn.
 */
public final class WebViewCleaner {
    private WebViewCleaner() {
    }

    public static void cleanUp(@NonNull WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                webView.stopLoading();
                webView.removeAllViews();
            } finally {
                webView.destroy();
            }
        });
    }
}
