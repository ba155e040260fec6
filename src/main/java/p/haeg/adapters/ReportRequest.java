/*
 * Builds the POST request for one full native ad report, with the report's JSON and three boolean
 * flags as its body. The URL comes from the remote settings. The answer goes to a
 * ReportResultCallback, which calls the report's own callback and then the load listener.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a full native report. The flags tell the server whether the data came from the ad's JSON,
 * whether it carries a creative id, and whether the report repeats an earlier one.
 */
public class ReportRequest extends AdAdapterBase<NativeAdResponse> {
    public final boolean isJsonSource;
    public final boolean isCreativeId;
    public final boolean isRepeat;

    public ReportRequest(boolean isJsonSource, boolean isCreativeId, boolean isRepeat, @NonNull AdReportData reportData, Class<NativeAdResponse> responseClass, AdLoadCallback<NativeAdResponse> listener) {
        super(reportData, responseClass, listener);
        this.isJsonSource = isJsonSource;
        this.isCreativeId = isCreativeId;
        this.isRepeat = isRepeat;
    }

    @NonNull
    @Override
    public AdRequest<NativeAdResponse> buildRequest() {
        JSONObject params = new JSONObject();
        try {
            // The report is sent as JSON text, so "data" holds one string field rather than a
            // nested object.
            params.put("data", adData.toJson().toString());
            params.put("json_source", isJsonSource);
            params.put("creative_id", isCreativeId);
            params.put("repeat", isRepeat);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        // The URL is "https:" plus the apiUrl and reportEndpoint settings, which keep their
        // defaults until RemoteConfig.update supplies a settings object, so apiUrl must begin with
        // "//".
        return new AdRequest<>(AdType2.POST,
                "https:" + RemoteConfig.instance.getSettings().getString("apiUrl", "//gateway.example/api/") + RemoteConfig.instance.getSettings().getString("reportEndpoint", "report"),
                params,
                new ReportResultCallback<>(this));
    }

    /**
     * Returns NativeAdResponse.class whatever class was passed to the constructor.
     */
    @Override
    public Class<NativeAdResponse> getResponseClass() {
        return NativeAdResponse.class;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
