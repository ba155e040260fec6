/*
 * Reports native ads to the backend. initialize registers a consumer on the shared event bus, and
 * each onUserConsumed event then runs processResponse. That method refreshes configuration, copies
 * ad details from adWrapper into the shared report data, signals that parameters are ready and
 * sends a sampled report with the response. Reports are gated by whether the registry supports the
 * wrapper's SDK (sdkEnabled, refreshed on config changes) and by the nativeSamplePercent remote
 * setting. Built tasks are either added to the report queue or dispatched at once, depending on
 * isSampled.
 */
package p.haeg.adapters;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdPresenter<T> extends BaseNativeAdapter {
    public ChartboostListener adWrapper;
    public boolean sdkEnabled;

    public NativeAdPresenter(AdReportData reportData, ChartboostListener adWrapper, NativeReportSender reportSender, AdFormat format, AdEventNotifier listener, boolean isMediated, boolean isCreativeId) {
        super(format, listener, isMediated, isCreativeId);
        this.reportData = reportData;
        this.adWrapper = adWrapper;
        // Needs adWrapper assigned first, since updateEnabledState reads its SDK.
        updateEnabledState();
        this.reportSender = reportSender;
        this.ready = new AtomicBoolean(true);
    }

    @Override
    public void initialize(@NonNull String adUnitId, @NonNull AdObjectSource adObjectSource, AdEventListener listener, NativeReportSender nativeReportSender) {
        setAdObject(adObjectSource);
        this.reportData.setAdSdk(adObjectSource.getAdSdk());
        this.eventCallback = listener;
        this.reportSender = nativeReportSender;

        // From here on, each onUserConsumed event calls processResponse with its source and
        // response.
        eventConsumer = new EventConsumer<>(AdEvent.onUserConsumed, this::processResponse);
        SdkConfigHolder.INSTANCE.getEventBus().register(eventConsumer);
    }

    public final void populateRequest(@NonNull T source) {
        reportData.setIdentifier(adWrapper.getIdentifier(source));
        reportData.setCreativeId(adWrapper.getCreativeId());
        reportData.setAdFormatConfig(adWrapper.getAdFormatConfig());
        reportData.setEventListener(eventCallback);
        reportData.setNetwork((adWrapper.getNetwork()));
        reportData.setAdId(adWrapper.getAdId());
        reportData.setAdSdk(adWrapper.getAdSdk());
        // Markup is cleared rather than copied from the wrapper.
        reportData.setAdMarkup(null);
    }

    public final void reportParamsReady(@NonNull T source) throws JSONException {
        // The listener hears onParamsReady even when the SDK is unsupported; only after that does
        // the enabled check stop the request.
        if (listener != null) {
            listener.onEvent(AdEvent.onParamsReady, reportData);
        }
        if (!sdkEnabled) {
            reportUnsupportedSdk();
            return;
        }
        NativeAdRequest adTask = new NativeAdRequest(reportData, NativeAdResponse.class, (status, message, response) -> {});

        // Same routing as queueReport: the task is queued when isSampled is true and handed to the
        // dispatcher now otherwise.
        if (isSampled()) {
            reportQueue.add(adTask);
        } else {
            AdTaskDispatcher.getInstance().dispatch(adTask);
        }
    }

    @Override
    public void release() {
        super.release();
        adWrapper = null;
    }

    @Override
    public void onLoad() {
        reportData.start();
    }

    public void processResponse(@NonNull T source, JSONObject response) {
        // A JSONException from any step ends processing silently and skips the remaining steps.
        try {
            isProcessing.set(true);
            SdkConfigHolder.INSTANCE.refresh();
            populateRequest(source);
            reportParamsReady(source);
            sendReportIfSampled(source, response);
            if (shouldReport.get()) {
                reportData.setResponse(response);
            }
        } catch (JSONException ex) {
            // no-op
        }
    }

    public final void sendReportIfSampled(@NonNull T source, JSONObject response) throws JSONException {
        // Uses the nativeSamplePercent value from remote config; the report is skipped when
        // ClassChecker does not select this call.
        if (!ClassChecker.isSampled(getSamplePercent())) {
            Logger.log("Does not sending native report because of low sample rate!", true);
            return;
        }
        if (response == null) return;
        // Sent with no callback, isJsonSource false and isCreativeId true.
        sendReport(source, response, null, false, true);
    }

    public final void dispatchReport(boolean isJsonSource, boolean isCreativeId, AdReportData report) {
        reportSender.send(report, (reportResponse) -> {
            mergeAndSend(report, isJsonSource, isCreativeId, reportResponse);
        });
    }

    public void sendReport(@NonNull T source, @NonNull JSONObject response, ReportCallback callback, boolean isJsonSource, boolean isCreativeId) throws JSONException {
        if (!sdkEnabled) return;

        this.reportData.setResponse(response);

        // The outgoing report is a separate AdReportData built from the shared one with its
        // session id, so later changes to the shared object act on a different instance.
        AdReportData reportData = new AdReportData(this.reportData, this.reportData.getSessionId());
        if (callback != null) {
            reportData.setReportCallback(callback);
        }

        // With a sender, the report goes out through it and is queued only from its reply in
        // mergeAndSend; without one, it is queued straight away.
        if (reportSender != null) {
            dispatchReport(isJsonSource, isCreativeId, reportData);
        } else {
            queueReport(isJsonSource, isCreativeId, reportData);
        }
    }

    /**
     * Copies the reply's response onto the sent report, then queues the reply; any exception is
     * logged and nothing is queued.
     */
    private void mergeAndSend(AdReportData reportData, boolean isJsonSource, boolean isCreativeId, AdReportData reportResponse) {
        try {
            reportData.setResponse(reportResponse.getResponse());
            queueReport(isJsonSource, isCreativeId, reportResponse);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    private void queueReport(boolean isJsonSource, boolean isCreativeId, AdReportData reportData) throws JSONException {
        ReportRequest adTask = new ReportRequest(isJsonSource, isCreativeId, false, reportData, NativeAdResponse.class, (status, message, response) -> {});
        if (isSampled()) {
            reportQueue.add(adTask);
        } else {
            AdTaskDispatcher.getInstance().dispatch(adTask);
        }
    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void injectScript(WeakReference<WebView> webView, String captureScript) {

    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // Re-checks SDK support after the base handles the change, so a registry change can turn
        // reporting on or off.
        updateEnabledState();
    }

    public final double getSamplePercent() {
        return RemoteConfig.instance.getConfig().getDouble("nativeSamplePercent");
    }

    public void updateEnabledState() {
        sdkEnabled = AdSdkRegistry.getInstance().isSupported(this.adWrapper.getAdSdk());
    }

    public final void reportUnsupportedSdk() {
        if (!ClassChecker.isSampled(getSamplePercent())) {
            return;
        }

        AdObjectSource adObject = adWrapper;
        String version = null;
        if (adObject != null) {
            AdSdk network = adObject.getAdSdk();
            // The message names the network and the registry's version for it; it stays null once
            // adWrapper has been released.
            version = "The AdNetwork: '" + network.getDisplayName() + "' with Version: " + AdSdkRegistry.getInstance().getVersion(network);
        }
        AdEventTracker.trackEvent(ErrorType.UNSUPPORTED_SDK, "unsupported_sdk", version, reportData);
    }


}
