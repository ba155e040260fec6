/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

/** One mediation adapter's part of an ad response. */
public class AdapterResponseInfo {
    private final String adapterClassName;
    private final Bundle credentials;
    private final long latencyMillis;
    private final AdError adError;

    public AdapterResponseInfo(String adapterClassName, Bundle credentials, long latencyMillis, AdError adError) {
        this.adapterClassName = adapterClassName;
        this.credentials = credentials;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public Bundle getCredentials() {
        return credentials;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    public AdError getAdError() {
        return adError;
    }
}
