/*
 * Posts a stats payload built by PayloadBuilder.buildStats to an endpoint assembled from remote
 * settings. It forwards the parsed NativeAdResponse, or a failure status, to the listener. The
 * loader is marked not cacheable.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

public class StatsLoader extends AdAdapterBase<NativeAdResponse> {
    public StatsLoader(@NonNull AdReportData adConfig, Class<NativeAdResponse> responseClass, AdLoadCallback<NativeAdResponse> listener) {
        super(adConfig, responseClass, listener);
    }

    @NonNull
    @Override
    public AdRequest<NativeAdResponse> buildRequest() {
        return new AdRequest<>(AdType2.POST,
                "https:" + RemoteConfig.instance.getSettings().getString("apiUrl", "//gateway.example/api/") + RemoteConfig.instance.getSettings().getString("statsEndpoint", "stats"),
                PayloadBuilder.buildStats(),
                new AdCallback<NativeAdResponse>() {
                    @Override
                    public void onSuccess(@NonNull String tag, @NonNull String url, NativeAdResponse response) {
                        Logger.log("On Success For Url: " + url
                                + "\nresponse:" + (response != null ? response.toString() : "null"), true);
                        if (listener != null) {
                            listener.onLoadResult(LoadStatus.SUCCESS, tag, response);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, @NonNull String msg) {
                        Logger.log("onFailure For Url: " + tag
                                + "\tcode:" + code + ","
                                + "\n message: " + msg, true);
                        if (listener != null) {
                            // The failure code and message reach only the log; the listener gets
                            // FAILURE with a null tag and response.
                            listener.onLoadResult(LoadStatus.FAILURE, null, null);
                        }
                    }
                }
        );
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
