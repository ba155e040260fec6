/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/** Global settings of the SDK. */
public class PrebidMobile {
    private static volatile String accountId;
    private static volatile Host host = Host.APPNEXUS;
    private static volatile Context applicationContext;
    private static volatile ScheduledExecutorService executorService;
    private static volatile boolean shareGeoLocation;

    public static void setPrebidServerAccountId(String id) {
        accountId = id;
    }

    public static String getPrebidServerAccountId() {
        return accountId;
    }

    public static void setPrebidServerHost(Host serverHost) {
        host = serverHost;
    }

    public static Host getPrebidServerHost() {
        return host;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setScheduledExecutorService(ScheduledExecutorService service) {
        executorService = service;
    }

    public static void setShareGeoLocation(boolean share) {
        shareGeoLocation = share;
    }

    public static boolean isShareGeoLocation() {
        return shareGeoLocation;
    }
}
