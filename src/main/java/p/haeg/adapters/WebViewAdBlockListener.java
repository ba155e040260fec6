/*
 * Callbacks for a WebView ad scan: raw messages, attachment of the WebView, scan results with
 * their reports, and the set of block reasons along with changes to it. WebViews arrive as weak
 * references, so an implementation does not keep them alive just by holding the argument.
 */
package p.haeg.adapters;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdBlockReason;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public interface WebViewAdBlockListener {

    void onWebViewMessage(String message);

    void onWebViewAttached(WeakReference<WebView> webView);

    void onAdsScanned(WeakReference<WebView> webViewRef,
             @NonNull List<ReportCallback> reports,
             @NonNull AdScanResult result);

    void onScanResult(WeakReference<WebView> webViewRef,
             @NonNull List<ReportCallback> reports,
             boolean isAdLoaded,
             boolean isProgress);

    void onBlockReasons(@NonNull WeakReference<WebView> webViewRef,
             @NonNull Set<AdBlockReason> reasons);

    /**
     * Gets both the previous and the new reason sets, so the implementation can compare them
     * itself.
     */
    void onBlockReasonsDiff(@NonNull WeakReference<WebView> webViewRef,
                      @NonNull Set<AdBlockReason> oldReasons,
                      @NonNull Set<AdBlockReason> newReasons);

}
