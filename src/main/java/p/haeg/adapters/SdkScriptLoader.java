/*
 * Requests a fixed script file with a GET and reports the outcome to its listener. On success the
 * tag and raw response are passed through. On failure the code and message are logged, and FAILURE
 * is reported with a null tag and response. Responses are marked cacheable.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

public class SdkScriptLoader extends BaseSdkLoader<Object> {
    public SdkScriptLoader(AdReportData adData, Class<Object> responseClass, AdLoadCallback<Object> listener) {
        super(adData, responseClass, listener);
    }

    @NonNull
    @Override
    public AdRequest<Object> buildRequest() {
        return new AdRequest<>(AdType2.GET,
                "https://scripts.example/sdk/v1/sdk.min.js",
                new AdCallback<Object>() {
                    @Override
                    public void onSuccess(@NonNull String tag, @NonNull String url, Object response) {
                        // Logs the response's toString, or "null" when there is no response body
                        // object.
                        Logger.log("On Success For Url: " + url
                                + "\nresponse:" + (response != null ? response.toString() : "null"), true);
                        // The listener may be absent, in which case the result is only logged.
                        if (getListener() != null) {
                            getListener().onLoadResult(LoadStatus.SUCCESS, tag, response);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, @NonNull String msg) {
                        Logger.log("onFailure For Url: " + tag
                                + "\tcode:" + code + ","
                                + "\n message: " + msg, true);
                        if (getListener() != null) {
                            // The failure code and message reach only the log; the listener sees
                            // the status alone.
                            getListener().onLoadResult(LoadStatus.FAILURE, null, null);
                        }
                    }
                }
        );
    }

    @Override
    public Class<Object> getResponseClass() {
        return null;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
