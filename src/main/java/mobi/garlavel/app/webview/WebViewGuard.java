/*
 * Sends WebView load calls through one place so that, when SdkUtil.gePie() holds, a
 * ProxyRenderClient can wrap the WebView's current client before content loads. Each public load
 * method falls back to reflection for objects that are not WebViews. It may repost the call to the
 * WebView's looper, then calls ensureProxyClient and the plain WebView method. Feature flags read
 * once in the static block decide whether wrapping, reposting and analytics happen. With analytics
 * on, the class names of wrapped clients are stored as an '@'-joined list in Prefs, and a
 * debounced subject clears those prefs after a quiet period.
 */
package mobi.garlavel.app.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.prefs.PrefsEditor;
import co.milavia.bricks.extras.utils.ThreadsUtils;
import co.milavia.bricks.utils.SdkUtil;

import com.mopub.common.renderhandler.ProxyRenderClient;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.di.Injector;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class WebViewGuard {

    public static final char CLIENTS_DELIMITER = '@';
    /**
     * Marks an entry whose WebView was not attached to a window when it was recorded;
     * updateInvalidatedClients strips it before comparing names.
     */
    public static final char PREFIX_DETACHED_WEB_VIEW_CLIENT = '!';

    private static final boolean inAdProxyEnabled;
    private static final boolean backgroundTerminationEnabled;
    private static final Prefs prefs = Prefs.instance();
    private static final PublishSubject<Integer> invalidationSubject = PublishSubject.create();
    private static final long searchIntervalSeconds;
    private static final boolean analyticsEnabled;

    static {
        // Flags are read once when the class loads, so later changes in the feature helper are not
        // seen here.
        analyticsEnabled = Injector.getAppComponent().getAppFeaturesHelper().getTerminationWebViewAnalyticsParams().isEnabled();
        inAdProxyEnabled = Injector.getAppComponent().getAppFeaturesHelper().getTerminationWebViewInAd().isEnabled();
        searchIntervalSeconds = Injector.getAppComponent().getAppFeaturesHelper().getTerminationWebViewAnalyticsParams().getSearchingIntervalInSeconds();
        backgroundTerminationEnabled = Injector.getAppComponent().getAppFeaturesHelper().getTerminationOnBackground().isEnabled();
        if (analyticsEnabled) {
            //copying prev value of invalid clients into the snapshot
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT", prefs.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", ""));
            // Debounce emits only after searchIntervalSeconds pass with no further onNext, and
            // each new invalidation restarts that wait.
            invalidationSubject.debounce(searchIntervalSeconds, TimeUnit.SECONDS)
                    .subscribe(integer -> onInvalidationDebounced(integer));
        }
    }

    private static boolean updateInvalidatedClients(String invalidClients, String canonicalName, String attached) {
        String[] clients = invalidClients.split(String.valueOf(CLIENTS_DELIMITER));
        int clientIndex = -1;
        String expectedClient = attached + canonicalName;
        for (int i = 0; i < clients.length; i++) {
            String client = clients[i];
            if (client.equals(expectedClient)) {
                return false;
            }
            if (client.startsWith(String.valueOf(PREFIX_DETACHED_WEB_VIEW_CLIENT))) {
                client = client.substring(1);
            }

            if (client.equals(canonicalName)) {
                clientIndex = i;
                break;
            }
        }
        if (clientIndex > -1) {
            clients[clientIndex] = expectedClient;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < clients.length; i++) {
                builder.append(clients[i]);
                if (i < clients.length - 1) {
                    builder.append(CLIENTS_DELIMITER);
                }
            }
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", builder.toString());
            return false;

        }
        return true;
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private static boolean checkProxyThread(final WebView webView) {
        if (!ThreadsUtils.isRunningOnMainThread()) {
            SoftAssert.fail("Bad proxying, load url executes at worker thread");
            return true;
        }
        if (Looper.getMainLooper() != webView.getWebViewLooper()) {
            SoftAssert.fail("Bad proxying, web view looper is not main looper");
            return true;
        }
        return false;
    }

    private static void clearInvalidationPrefs() {
        // Removes both counters, the list and its snapshot together; it is called only from the
        // debounced subscriber.
        prefs.removeImmediately(Arrays.asList("mobi.garlavel.app.Prefs.ATTACHED_WEB_VIEW_INVALID_COUNT", "mobi.garlavel.app.Prefs.DETACHED_WEB_VIEW_INVALID_COUNT", "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT"));
    }

    /**
     * For an object that is not a WebView, looks up a public loadData(String, String, String) on
     * its class and invokes it, reporting failures through SoftAssert instead of throwing. A null
     * object throws NullPointerException from getClass().
     */
    public static void loadData(Object object, String data, @Nullable final String mimeType, @Nullable final String encoding) {
        if (!(object instanceof WebView)) {
            Timber.e("WebViewGuard: Illegal object in loadData" + object.getClass().getCanonicalName());
            try {
                Method method = object.getClass().getMethod("loadData", String.class, String.class, String.class);
                method.invoke(object, data, mimeType, encoding);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                SoftAssert.fail("loadData calling error", e);
            }
            return;
        }
        WebView webView = (WebView) object;
        // When the load is reposted this call stops here, and the posted task attaches the proxy
        // itself.
        if (deferLoadIfNeeded(webView, () -> loadDataDirect(webView, data, mimeType, encoding))) return;

        // The proxy is set before loading. If the thread check fails here without a repost, the
        // load still runs on this thread, unproxied.
        ensureProxyClient(webView);
        loadDataDirect(webView, data, mimeType, encoding);
    }

    public static void loadDataWithBaseURL(Object object, @Nullable final String baseUrl, final String data, @Nullable final String mimeType, @Nullable final String encoding, @Nullable final String historyUrl) {
        if (!(object instanceof WebView)) {
            Timber.e("WebViewGuard: Illegal object in loadDataWithBaseURL" + object.getClass().getCanonicalName());
            try {
                Method method = object.getClass().getMethod("loadDataWithBaseURL", String.class, String.class, String.class, String.class, String.class);
                method.invoke(object, baseUrl, data, mimeType, encoding, historyUrl);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                SoftAssert.fail("loadDataWithBaseURL calling error", e);
            }
            return;
        }
        WebView webView = (WebView) object;
        if (deferLoadIfNeeded(webView, () -> loadDataWithBaseUrlDirect(webView, baseUrl, data, mimeType, encoding, historyUrl))) return;

        ensureProxyClient(webView);
        loadDataWithBaseUrlDirect(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void loadUrl(Object object, final String url) {
        if (!(object instanceof WebView)) {
            Timber.e("WebViewGuard: Illegal object in loadUrl" + object.getClass().getCanonicalName());
            try {
                Method method = object.getClass().getMethod("loadUrl", String.class);
                method.invoke(object, url);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                SoftAssert.fail("loadUrl calling error", e);
            }
            return;
        }
        WebView webView = (WebView) object;
        if (deferLoadIfNeeded(webView, () -> loadUrlDirect(webView, url))) return;

        ensureProxyClient(webView);
        loadUrlDirect(webView, url);
    }

    public static void loadUrl(Object object, final String url, final Map<String, String> headers) {
        if (!(object instanceof WebView)) {
            Timber.e("WebViewGuard: Illegal object in loadUrl(map)" + object.getClass().getCanonicalName());
            try {
                Method method = object.getClass().getMethod("loadUrl", String.class, Map.class);
                method.invoke(object, url, headers);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                SoftAssert.fail("loadUrl with map calling error", e);
            }
            return;
        }
        WebView webView = (WebView) object;
        if (deferLoadIfNeeded(webView, () -> loadUrlWithMapDirect(webView, url, headers))) return;
        ensureProxyClient(webView);
        loadUrlWithMapDirect(webView, url, headers);
    }

    private static void loadUrlDirect(WebView webView, String url) {
        webView.loadUrl(url);
    }

    private static void loadDataWithBaseUrlDirect(WebView webView, @Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private static void loadDataDirect(WebView webView, String data, @Nullable String mimeType, @Nullable String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    private static void loadUrlWithMapDirect(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    /**
     * Runs as the task that deferLoadIfNeeded posts, so ensureProxyClient re-checks the thread on
     * the WebView's looper before the stored load runs.
     */
    private static void runWithProxy(WebView webView, Runnable runnable) {
        ensureProxyClient(webView);
        runnable.run();
    }

    private static void onInvalidationDebounced(Integer integer) throws Exception {
        clearInvalidationPrefs();
    }

    @SuppressLint("WebViewApiAvailability")
    private static void ensureProxyClient(WebView webView) {
        if (SdkUtil.gePie()) {
            if (checkProxyThread(webView)) return;
            WebViewClient webViewClient = webView.getWebViewClient();
            if (webViewClient instanceof ProxyRenderClient) {
                return;
            }
            // Recording comes before the inAdProxyEnabled check, so client names are still tracked
            // when wrapping is switched off.
            saveInvalidatedClient(webView);
            if (!inAdProxyEnabled) return;
            try {
                // The current client is handed to the new ProxyRenderClient; any Throwable from
                // creating or setting it is only reported through SoftAssert.
                webView.setWebViewClient(new ProxyRenderClient(webViewClient));
            } catch (Throwable t) {
                SoftAssert.fail(t);
            }
        }
    }

    /**
     * Records the current client's class name, prefixed with '!' for a detached view, then emits
     * to restart the debounce. Example: with an empty list, a detached view with client x.Y saves
     * "!x.Y". A later attached call with x.Y rewrites that entry to "x.Y" and appends nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void saveInvalidatedClient(WebView webView) {
        if (!analyticsEnabled) return;
        WebViewClient webViewClient = webView.getWebViewClient();
        if (webViewClient == null) return;
        String attachedPrefix ="";
        if (!webView.isAttachedToWindow()) {
            attachedPrefix = String.valueOf(PREFIX_DETACHED_WEB_VIEW_CLIENT);
        }

        PrefsEditor prefsEditor = WebViewGuard.prefs;
        String trackedClient = prefsEditor.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", "");
        String existingClients = "";
        if (!trackedClient.isEmpty()) {
            existingClients = trackedClient + CLIENTS_DELIMITER;
        }

        String canonicalName = webViewClient.getClass().getName();
        // New names are appended only when absent. existingClients is empty for the first entry, so no
        // leading '@' is written.
        if (updateInvalidatedClients(trackedClient, canonicalName, attachedPrefix)) {
            prefsEditor.putStringImmediately("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", existingClients + attachedPrefix + canonicalName);
        }
        // Emitted even when the list did not change, so each call delays the clearing by the full
        // interval.
        invalidationSubject.onNext(0);
    }

    /**
     * Reposts only when gePie holds, the thread check fails and backgroundTerminationEnabled is
     * set. The thread check runs first, so its SoftAssert report is made even when the flag is
     * off.
     */
    private static boolean deferLoadIfNeeded(final WebView webView, Runnable runnable) {
        if (SdkUtil.gePie() && checkProxyThread(webView)  && backgroundTerminationEnabled) {
            new Handler(webView.getWebViewLooper()).post(() -> runWithProxy(webView, runnable));
            return true;
        }
        return false;
    }

    /**
     * Adds the proxy without loading anything; objects that are not WebViews, including null, are
     * ignored.
     */
    public static void setProxyClientIfNeeded(final Object o) {
        if (!(o instanceof WebView)) {
            return;
        }
        ensureProxyClient((WebView) o);
    }
}
