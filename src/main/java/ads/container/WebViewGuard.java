/*
 * Routes WebView load calls (loadData, loadDataWithBaseURL and both loadUrl forms) through static
 * entry points that take the target as Object. For a WebView on API 28 and above, a call made off
 * the main thread, or on a view whose looper is not the main looper, is posted to the view's own
 * looper when hookProxyEnabled is set; otherwise the load runs inline. Before each load, a
 * WebViewClient that is not already a DelegatingWebViewClient is recorded by class name in
 * preferences and, when clientReplacementEnabled is set, wrapped in one. Each recording restarts a
 * debounce timer whose expiry removes the recorded keys.
 */
package ads.container;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miteza.webview.DelegatingWebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.placeholder.ActivityInjector;

import kotlin.Unit;

import prefs.Preferences;

import assertions.Assertions;

import crash.CrashReporter;

import threads.ThreadUtils;

import co.milavia.bricks.extras.utils.ViewUtils;

import platform.ApiLevel;

import subjects.EventSubject;

@SuppressLint("CheckResult")
public class WebViewGuard {
    private static final Preferences prefs = Preferences.getInstance();
    private static final EventSubject<Unit> invalidationTrigger = EventSubject.create();
    /**
     * Every flag here is read once from the app component during class initialization, so later
     * changes in the same process are not seen.
     */
    private static final boolean guardEnabled = ActivityInjector.getAppComponent().getFeatures().getWebViewClientSearch().isEnabled();
    private static final boolean clientReplacementEnabled = ActivityInjector.getAppComponent().getFeatures().getWebViewClientReplacement().isEnabled();
    private static final long searchingIntervalSeconds = ActivityInjector.getAppComponent().getFeatures().getWebViewClientSearch().getSearchingIntervalInSeconds();
    private static final boolean hookProxyEnabled = ActivityInjector.getAppComponent().getFeatures().getWebViewHookProxy().isEnabled();
    private static final boolean proxyEnabled = ActivityInjector.getAppComponent().getExperiments().getWebViewProxy().isEnabled();
    private static final boolean workerCheckEnabled = ActivityInjector.getAppComponent().getExperiments().getWebViewProxy().isWorkerThreadCheckEnabled();
    private static final boolean clientWrapEnabled = ActivityInjector.getAppComponent().getExperiments().getWebViewProxy().isClientWrapEnabled();
    /**
     * The four keys removed together by clearInvalidatedPrefs: two that this class never writes,
     * the recorded client list, and its snapshot.
     */
    private static final List<String> invalidatedPrefKeys = Arrays.asList("mobi.garlavel.app.Prefs.ATTACHED_WEB_VIEW_INVALID_COUNT", "mobi.garlavel.app.Prefs.DETACHED_WEB_VIEW_INVALID_COUNT", "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT");

    static {
        if (guardEnabled) {
            // Copies the list left from earlier into the snapshot key before any new recording can
            // change it; both keys are later removed by the debounced clear.
            prefs.putString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT", prefs.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", ""));
            // Each onNext restarts the debounce, so the clear runs only after
            // searchingIntervalSeconds pass with no new recording; with guardEnabled off there is
            // no subscriber at all.
            invalidationTrigger.observe().debounce(searchingIntervalSeconds, TimeUnit.SECONDS).subscribe(WebViewGuard::onSnapshotTimer);
        }
    }

    // Stored entries are separated by '@'; a leading '!' marks a client seen on a detached view.
    private static boolean registerInvalidClient(String stored, String clientName, String mark) {
        // Returns true only when clientName is absent in both marked and unmarked form, telling
        // the caller to append it; any rewrite is done here and then false is returned. Example:
        // stored "A@!B", clientName "B", mark "": "!B" is not "B", but stripping the '!' gives
        // "B", so index 1 becomes "B" and "A@B" is stored.
        String[] entries = stored.split(String.valueOf('@'));
        String markedName = mark + clientName;
        int i = -1;
        int index = 0;
        while (true) {
            if (index >= entries.length) {
                break;
            }
            String entry = entries[index];
            // Already stored with the same mark, so nothing changes.
            if (entry.equals(markedName)) {
                return false;
            }
            if (entry.startsWith(String.valueOf('!'))) {
                entry = entry.substring(1);
            }
            if (entry.equals(clientName)) {
                i = index;
                break;
            }
            index++;
        }
        // No entry matched in either form, so the caller appends the name.
        if (i <= -1) {
            return true;
        }
        // Found under the other mark: the entry is replaced so the most recent attached or
        // detached state wins, then the list is rejoined with '@'.
        entries[i] = markedName;
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < entries.length; k++) {
            sb.append(entries[k]);
            if (k < entries.length - 1) {
                sb.append('@');
            }
        }
        prefs.putString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", sb.toString());
        return false;
    }

    private static boolean isInvalidProxyCall(WebView webView) {
        // The thread check runs first; each failing case also raises an assertion before returning
        // true.
        if (!ThreadUtils.isMainThread()) {
            Assertions.fail("Bad proxying, load url executes at worker thread");
            return true;
        }
        // getWebViewLooper exists only from API 28, which is why both callers check
        // ApiLevel.isAtLeastPie first.
        if (Looper.getMainLooper() == webView.getWebViewLooper()) {
            return false;
        }
        Assertions.fail("Bad proxying, web view looper is not main looper");
        return true;
    }

    private static void clearInvalidatedPrefs() {
        prefs.removeKeys(invalidatedPrefKeys);
    }

    public static void destroyWebView(WebView webView) {
        // Null is ignored; the view is detached from its parent before destroy.
        if (webView != null) {
            ViewUtils.removeFromParent(webView);
            webView.destroy();
        }
    }

    /**
     * These forwarding helpers are the bodies of deferred runnables, run later on the view's
     * looper through runGuarded.
     */
    private static void invokeLoadData(WebView webView, final String data, final String mimeType, final String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    private static void invokeLoadDataWithBaseUrl(WebView webView, final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private static void invokeLoadUrl(WebView webView, final String url) {
        webView.loadUrl(url);
    }

    private static void invokeLoadUrlWithHeaders(WebView webView, final String url, final Map headers) {
        webView.loadUrl(url, headers);
    }

    private static void runGuarded(WebView webView, Runnable runnable) {
        // Runs after the post from deferIfMisproxied, so the client is checked and wrapped on that
        // looper just before the load.
        ensureWebViewClientWrapped(webView);
        runnable.run();
    }

    private static void onSnapshotTimer(Unit unit) throws Exception {
        // Runs once the debounce window passes with no new recording.
        clearInvalidatedPrefs();
    }

    public static void loadData(Object obj, final String data, final String mimeType, final String encoding) {
        if (obj instanceof WebView) {
            final WebView webView = (WebView) obj;
            // When this returns true the load has been posted and runs later, so returning here
            // keeps it from loading twice.
            if (deferIfMisproxied(webView, new Runnable() {
                @Override
                public final void run() {
                    WebViewGuard.invokeLoadData(webView, data, mimeType, encoding);
                }
            })) {
                return;
            }
            // Inline path: the client is wrapped before the load starts.
            ensureWebViewClientWrapped(webView);
            webView.loadData(data, mimeType, encoding);
            return;
        }
        // Anything that is not a WebView is logged and then called reflectively; getMethod finds
        // only a public method with exactly these parameter types, and lookup or invocation
        // failures go to Assertions.failWithError instead of propagating.
        CrashReporter.log("WebViewGuard: Illegal object in loadData" + obj.getClass().getCanonicalName());
        try {
            obj.getClass().getMethod("loadData", String.class, String.class, String.class).invoke(obj, data, mimeType, encoding);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Assertions.failWithError("loadData calling error", e);
        }
    }

    public static void loadDataWithBaseUrl(Object obj, final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        if (obj instanceof WebView) {
            final WebView webView = (WebView) obj;
            // Same defer, wrap and reflective fallback as loadData, with five string arguments.
            if (deferIfMisproxied(webView, new Runnable() {
                @Override
                public final void run() {
                    WebViewGuard.invokeLoadDataWithBaseUrl(webView, baseUrl, data, mimeType, encoding, historyUrl);
                }
            })) {
                return;
            }
            ensureWebViewClientWrapped(webView);
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            return;
        }
        CrashReporter.log("WebViewGuard: Illegal object in loadDataWithBaseURL" + obj.getClass().getCanonicalName());
        try {
            obj.getClass().getMethod("loadDataWithBaseURL", String.class, String.class, String.class, String.class, String.class).invoke(obj, baseUrl, data, mimeType, encoding, historyUrl);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Assertions.failWithError("loadDataWithBaseURL calling error", e);
        }
    }

    public static void loadUrl(Object obj, final String url) {
        if (obj instanceof WebView) {
            final WebView webView = (WebView) obj;
            // Same flow as loadData with a single url argument.
            if (deferIfMisproxied(webView, new Runnable() {
                @Override
                public final void run() {
                    WebViewGuard.invokeLoadUrl(webView, url);
                }
            })) {
                return;
            }
            ensureWebViewClientWrapped(webView);
            webView.loadUrl(url);
            return;
        }
        CrashReporter.log("WebViewGuard: Illegal object in loadUrl" + obj.getClass().getCanonicalName());
        try {
            obj.getClass().getMethod("loadUrl", String.class).invoke(obj, url);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Assertions.failWithError("loadUrl calling error", e);
        }
    }

    public static void loadUrlWithHeaders(Object obj, final String url, final Map<String, String> headers) {
        if (obj instanceof WebView) {
            final WebView webView = (WebView) obj;
            if (deferIfMisproxied(webView, new Runnable() {
                @Override
                public final void run() {
                    WebViewGuard.invokeLoadUrlWithHeaders(webView, url, headers);
                }
            })) {
                return;
            }
            ensureWebViewClientWrapped(webView);
            webView.loadUrl(url, headers);
            return;
        }
        CrashReporter.log("WebViewGuard: Illegal object in loadUrl(map)" + obj.getClass().getCanonicalName());
        try {
            // The lookup is for loadUrl(String, Map), so an overload declared with another map
            // type is not found.
            obj.getClass().getMethod("loadUrl", String.class, Map.class).invoke(obj, url, headers);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Assertions.failWithError("loadUrl with map calling error", e);
        }
    }

    private static void recordWebViewClient(WebView webView) {
        // Does nothing when guardEnabled is off.
        if (!guardEnabled) {
            return;
        }
        WebViewClient webViewClient = webView.getWebViewClient();
        // A view with no client has nothing to record; the caller still goes on to wrap the null
        // client.
        if (webViewClient == null) {
            return;
        }
        boolean attachedToWindow = webView.isAttachedToWindow();
        String prefix = "";
        String detachedMark;
        // Detached views get the '!' mark, so a class is stored once, in the form seen most
        // recently.
        if (!attachedToWindow) {
            detachedMark = String.valueOf('!');
        } else {
            detachedMark = "";
        }
        String storedClients = prefs.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", "");
        if (!storedClients.isEmpty()) {
            // prefix is the existing list plus a separator, so a detached client B turns "A" into
            // "A@!B".
            prefix = storedClients + "@";
        }
        String name = webViewClient.getClass().getName();
        if (registerInvalidClient(storedClients, name, detachedMark)) {
            prefs.putString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS", prefix + detachedMark + name);
        }
        // Fired on every recording, even when the list did not change, pushing the debounced clear
        // back by another interval.
        invalidationTrigger.onNext(Unit.INSTANCE);
    }

    private static boolean shouldCheckWorkerThread() {
        // Defaults to true when the proxy experiment is off; only the experiment can turn the
        // worker-thread check off.
        if (proxyEnabled) {
            return workerCheckEnabled;
        }
        return true;
    }

    private static boolean deferIfMisproxied(final WebView webView, final Runnable runnable) {
        // Returns false, so the caller loads inline, below API 28, for a main-thread call on a
        // main-looper view, or when hookProxyEnabled is off; isInvalidProxyCall is evaluated
        // before that flag, so its assertions fire even when nothing is deferred.
        if (!ApiLevel.isAtLeastPie() || !isInvalidProxyCall(webView) || !hookProxyEnabled) {
            return false;
        }
        // The load is posted to the view's own looper and wrapped there by runGuarded; true tells
        // the caller not to load now.
        new Handler(webView.getWebViewLooper()).post(new Runnable() {
            @Override
            public final void run() {
                WebViewGuard.runGuarded(webView, runnable);
            }
        });
        return true;
    }

    @SuppressLint({"WebViewApiAvailability"})
    private static void ensureWebViewClientWrapped(WebView webView) {
        // Skipped below API 28 or for a mis-threaded call; for a deferred call the check is made
        // again on the view's looper.
        if (ApiLevel.isAtLeastPie() && !isInvalidProxyCall(webView)) {
            WebViewClient webViewClient = webView.getWebViewClient();
            // An already wrapped client is left alone, so repeated loads neither nest wrappers nor
            // record it again.
            if (webViewClient instanceof DelegatingWebViewClient) {
                return;
            }
            // Recording happens even when replacement is off, so the list holds unwrapped clients
            // either way.
            recordWebViewClient(webView);
            if (!clientReplacementEnabled) {
                return;
            }
            try {
                // The original client, possibly null, becomes the delegate; any Throwable from
                // building or setting the wrapper is reported and the load still proceeds.
                webView.setWebViewClient(new DelegatingWebViewClient(webViewClient, shouldCheckWorkerThread(), shouldWrapClients()));
            } catch (Throwable throwable) {
                Assertions.reportError(throwable);
            }
        }
    }

    private static boolean shouldWrapClients() {
        // The opposite default to shouldCheckWorkerThread: wrapping is off unless the proxy
        // experiment turns it on.
        if (proxyEnabled) {
            return clientWrapEnabled;
        }
        return false;
    }
}
