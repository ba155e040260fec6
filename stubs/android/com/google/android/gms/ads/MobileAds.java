/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. No ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/** Start and global settings of the SDK. */
public class MobileAds {
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static volatile boolean appMuted;

    /** The stand-in SDK; it has no mediation adapters. */
    private static final VersionInfo VERSION = new VersionInfo(0, 0, 0);

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        listener.onInitializationComplete(status);
    }

    public static VersionInfo getVersion() {
        return VERSION;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
