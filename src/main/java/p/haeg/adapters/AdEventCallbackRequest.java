/*
 * Turns an AdReportData into a POST to the events endpoint; the response is read as a
 * NativeAdResponse and handled by a ReportResultCallback built on this request.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one tracked event. The report is posted as JSON in the "data" field; results are never cached.
 */
public class AdEventCallbackRequest extends AdAdapterBase<NativeAdResponse> {

    public AdEventCallbackRequest(@NonNull AdReportData reportData, Class<NativeAdResponse> responseClass, AdLoadCallback<NativeAdResponse> listener) {
        super(reportData, responseClass, listener);
    }

    @NonNull
    @Override
    public AdRequest<NativeAdResponse> buildRequest() {
        JSONObject params = new JSONObject();
        try {
            // A serialization failure is logged and the request still goes out, with no data
            // field.
            params.put("data", adData.toJson().toString());
        } catch (JSONException e) {
            Logger.logError(e);
        }
        // The URL is "https:" followed by the apiUrl and eventsEndpoint settings, each with a
        // built-in default when the remote config lacks it.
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
