/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads;

/** An error of loading an ad, with the response info of the failed request when there was one. */
public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
