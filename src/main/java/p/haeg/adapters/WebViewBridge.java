/*
 * Operations on a WebView held by weak reference: injecting and evaluating scripts, applying
 * allowed origins and command arrays (both return a boolean), and handling load, page-loaded,
 * pause, resume and release events.
 */
package p.haeg.adapters;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Set;

import org.json.JSONArray;

public interface WebViewBridge {

    void release();

    void injectScript(WeakReference<WebView> webView, String script);

    boolean applyAllowedOrigins(@NonNull WeakReference<WebView> webView, @NonNull Set<String> origins);

    boolean processCommands(@NonNull WeakReference<WebView> webView, @NonNull JSONArray commands);

    void onLoad();

    void evaluateScript(@NonNull WeakReference<WebView> viewRef, @NonNull String script);

    void onPageLoaded();

    void onPause();

    void onResume();
}
