/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.configuration;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The networks to watch, and for some of them the placements per format. */
public class AHSdkConfiguration {
    private final AdSdk[] adNetworksToMonitor;
    private final Map<AdSdk, Map<AdFormat, List<String>>> specificAdNetworks;

    public AHSdkConfiguration(AdSdk[] adNetworksToMonitor, Map<AdSdk, Map<AdFormat, List<String>>> specificAdNetworks) {
        this.adNetworksToMonitor = adNetworksToMonitor != null ? adNetworksToMonitor : new AdSdk[0];
        this.specificAdNetworks = specificAdNetworks != null ? specificAdNetworks : new HashMap<>();
    }

    public List<AdSdk> getAdNetworksToMonitor() {
        return Arrays.asList(adNetworksToMonitor);
    }

    public Map<AdSdk, Map<AdFormat, List<String>>> getSpecificAdNetworks() {
        return specificAdNetworks;
    }
}
