/* Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.amazon.device.ads;

import android.content.Context;

/** Start and global settings of the SDK. */
public class AdRegistration {
    private static volatile AdRegistration instance;
    private static volatile boolean loggingEnabled;
    private static volatile boolean testMode;
    private static volatile boolean useGeoLocation;
    private static volatile MRAIDPolicy mraidPolicy = MRAIDPolicy.AUTO_DETECT;
    private static volatile DTBAdNetworkInfo adNetworkInfo;
    private static volatile String[] mraidSupportedVersions = new String[0];

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /**
     * This stub ignores the context and keeps only the first app key, while the real SDK uses the
     * context to start itself.
     */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static String getAppKey() {
        return instance == null ? null : instance.appKey;
    }

    /**
     * The flag is only stored here, and nothing in this stub logs.
     */
    public static void enableLogging(boolean enable) {
        loggingEnabled = enable;
    }

    public static void enableTesting(boolean enable) {
        testMode = enable;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void useGeoLocation(boolean enable) {
        useGeoLocation = enable;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static MRAIDPolicy getMRAIDPolicy() {
        return mraidPolicy;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static DTBAdNetworkInfo getAdNetworkInfo() {
        return adNetworkInfo;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions.clone();
    }

    public static String[] getMRAIDSupportedVersions() {
        return mraidSupportedVersions.clone();
    }
}
