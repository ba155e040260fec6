/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. No ad is ever loaded. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of every mediation adapter once the SDK has started. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
