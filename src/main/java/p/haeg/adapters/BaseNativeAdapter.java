/*
 * Holds native-ad reports back until the presenter signals onLoad; after that each queued report
 * goes to AdTaskDispatcher. Because ready starts false, everything queued before the first onLoad
 * waits. The class also acts as the WebView bridge: script injection posts the script to the
 * WebView's thread, and origin and command handling return false by default. release unregisters
 * the event consumer from the SDK event bus and drops the queue, the ad source and the report
 * sender.
 */
package p.haeg.adapters;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.adformat.AdFormat;

import org.json.JSONArray;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native-ad reports. Reports made while the presenter is not ready wait in
 * reportQueue and are sent once it loads.
 */
public abstract class BaseNativeAdapter implements WebViewBridge {
    public final AdFormat format;
    public final AdEventNotifier listener;
    public final boolean isMediated;
    public final boolean isCreativeId;
    /**
     * Nothing in this class adds to the queue; onLoad drains it, and release empties it without
     * dispatching anything.
     */
    public final SynchronizedList<AdAdapterBase<?>> reportQueue = new SynchronizedList<>();
    public final AtomicBoolean isProcessing = new AtomicBoolean(false);
    public final AtomicBoolean shouldReport = new AtomicBoolean(true);
    public AtomicBoolean ready = new AtomicBoolean(false);
    public AdReportData reportData;
    public NativeReportSender reportSender;
    public AdEventListener eventCallback;
    public EventConsumer<?> eventConsumer;
    public AdObjectSource adObject;

    public BaseNativeAdapter(@NonNull AdFormat format, AdEventNotifier listener, boolean isMediated, boolean isCreativeId) {
        this.format = format;
        this.listener = listener;
        this.isMediated = isMediated;
        this.isCreativeId = isCreativeId;
    }

    public abstract void initialize(@NonNull String adUnitId, @NonNull AdObjectSource adObjectSource, AdEventListener listener, NativeReportSender nativeReportSender);

    public void setAdObject(AdObjectSource adObject) {
        this.adObject = adObject;
    }

    /**
     * True while reports have to wait for the presenter to be ready.
     */
    public boolean isSampled() {
        return !ready.get();
    }

    /**
     * Marks the presenter ready and sends the reports that waited.
     */
    @Override
    public void onLoad() {
        ready.set(true);
        // Keeps taking the head of the queue until get(0) yields null, so reports go out in queue
        // order.
        for (AdAdapterBase<?> report; (report = reportQueue.get(0)) != null; ) {
            // Removed before dispatch so that the next pass does not take the same report again.
            reportQueue.list.remove(report);
            AdTaskDispatcher.getInstance().dispatch(report);
        }
    }

    public void onConfigChanged() {
    }

    @Override
    public void release() {
        if (eventConsumer != null) {
            // Unregistered before the reference is dropped, so the bus stops delivering events to
            // this adapter.
            SdkConfigHolder.INSTANCE.getEventBus().unregister(eventConsumer);
            eventConsumer = null;
        }
        reportQueue.clear();
        adObject = null;
        reportSender = null;
    }

    @Override
    public void injectScript(WeakReference<WebView> webView, String script) {
        evaluateScript(webView, script);
    }

    @Override
    public boolean applyAllowedOrigins(@NonNull WeakReference<WebView> webView, @NonNull Set<String> origins) {
        return false;
    }

    @Override
    public boolean processCommands(@NonNull WeakReference<WebView> webView, @NonNull JSONArray commands) {
        return false;
    }

    @Override
    public void evaluateScript(@NonNull WeakReference<WebView> viewRef, @NonNull String script) {
        WebView webView = viewRef.get();
        if (webView != null) {
            // evaluateJavascript has to run on the WebView's UI thread, so the call is posted
            // there; a WebView that has already been collected is skipped.
            webView.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    @Override
    public void onPageLoaded() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
