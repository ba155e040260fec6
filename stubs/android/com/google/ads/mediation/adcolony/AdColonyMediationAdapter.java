/* Stand-in for the AdColony adapter of Google Mobile Ads mediation (com.google.ads.mediation.adcolony), which is not served: only the members the code calls. */
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

/** The AdColony mediation adapter: its app options are shared by every request. */
public class AdColonyMediationAdapter {
    private static final AdColonyAppOptions APP_OPTIONS = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return APP_OPTIONS;
    }
}
