/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine.adformat.banner;

import com.rentatia.sdk.engine.AdSdk;

/** One banner to watch: its network, its view and its listener. */
public class BannerDetails {
    private final AdSdk sdkAdNetwork;
    private final Object adViews;
    private final Object adListeners;

    public BannerDetails(AdSdk sdkAdNetwork, Object adViews, Object adListeners) {
        this.sdkAdNetwork = sdkAdNetwork;
        this.adViews = adViews;
        this.adListeners = adListeners;
    }

    public AdSdk getSdkAdNetwork() {
        return sdkAdNetwork;
    }

    public Object getAdViews() {
        return adViews;
    }

    public Object getAdListeners() {
        return adListeners;
    }
}
