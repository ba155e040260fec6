/*
 * Builds one event report for an ad. The constructor fills a fresh AdReportData from the metadata,
 * trigger and callback; buildRequest later adds the caller's class name and the ad's extracted
 * JSON to a POST against the events endpoint. No load listener is passed to the base.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports one event of a shown ad, with the ad's JSON read (within depth) when the request is
 * built.
 */
public class AdEventRequest extends AdAdapterBase<NativeAdResponse> {
    public final AdDataKeys key;
    public final Object ad;
    public final int depth;
    public final Class<?> source;
    public final String trigger;

    public AdEventRequest(@NonNull AdMetadata metadata, @NonNull AdDataKeys key, Object ad, int depth, ReportCallback callback, @NonNull Class<?> source, String trigger) {
        // createReportData is static because it runs inside the super call, before any field of
        // this object can be used.
        super(createReportData(metadata, trigger, callback), NativeAdResponse.class, null);
        this.key = key;
        this.ad = ad;
        this.depth = depth;
        this.source = source;
        this.trigger = trigger;
    }

    private static AdReportData createReportData(AdMetadata metadata, String trigger, ReportCallback callback) {
        AdReportData reportData = new AdReportData(metadata.getAdUnitId(), null);
        // The network is the metadata's sdk and adSdk its mediation sdk, so a mediated ad records
        // both.
        reportData.setNetwork(metadata.getSdk());
        reportData.setAdSdk(metadata.getMediationSdk());
        // The trigger becomes the event name this report carries.
        reportData.setEventName(trigger);
        reportData.setReportCallback(callback);
        return reportData;
    }

    @NonNull
    @Override
    public AdRequest<NativeAdResponse> buildRequest() {
        JSONObject params = new JSONObject();
        try {
            params.put("data", adData.toJson().toString());
            // Only the simple class name is sent, without its package.
            params.put("source", source.getSimpleName());
            // The ad is read when the request is built, not when it is constructed; a null result
            // sends the request without an ad field.
            JSONObject adJson = AdValueExtractor.extract(key, ad, depth, null, depth);
            if (adJson != null) {
                params.put("ad", adJson.toString());
            }
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return new AdRequest<>(AdType2.POST,
                "https:" + RemoteConfig.instance.getSettings().getString("apiUrl", "//gateway.example/api/") + RemoteConfig.instance.getSettings().getString("eventsEndpoint", "events"),
                params,
                new ReportResultCallback<>(this));
    }

    @Override
    public Class<NativeAdResponse> getResponseClass() {
        return NativeAdResponse.class;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
