/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/** Global settings of the SDK. */
public class PrebidMobile {
    private static volatile String accountId;
    private static volatile Host host = Host.APPNEXUS;
    private static volatile Context applicationContext;
    private static volatile ScheduledExecutorService executorService;
    private static volatile boolean shareGeoLocation;
    private static volatile boolean userAgentMatchFs;
    private static volatile boolean useCacheForReportingWithRenderingApi;
    private static volatile boolean pbsDebug;

    /** Largest creative file the SDK downloads, in bytes. */
    public static volatile long maxFileSizeBytes;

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

    public static void setIsUserAgentMatchFs(boolean match) {
        userAgentMatchFs = match;
    }

    public static void setUseCacheForReportingWithRenderingApi(boolean use) {
        useCacheForReportingWithRenderingApi = use;
    }

    public static void setPbsDebug(boolean debug) {
        pbsDebug = debug;
    }

    public static boolean getPbsDebug() {
        return pbsDebug;
    }

    /**
     * Keeps the application context and reports the start as done: the stand-in has no server to
     * check, so it never warns and never fails.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        applicationContext = context.getApplicationContext();
        if (listener != null) {
            listener.onInitializationComplete(InitializationStatus.SUCCEEDED);
        }
    }
}
