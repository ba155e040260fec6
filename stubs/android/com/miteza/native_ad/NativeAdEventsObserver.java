/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.util.Log;

import ads.AdErrorInfo;
import ads.EventNative;

/** Hears about every native ad load of the process. */
public final class NativeAdEventsObserver {
    private static final String TAG = "NativeAdEvents";
    private static final NativeAdEventsObserver INSTANCE = new NativeAdEventsObserver();

    private NativeAdEventsObserver() {
    }

    public static NativeAdEventsObserver getInstance() {
        return INSTANCE;
    }

    public void onAdLoaded(EventNative eventNative) {
        Log.d(TAG, "Loaded " + (eventNative != null ? eventNative.getClass().getSimpleName() : "unknown adapter"));
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
        Log.d(TAG, "Failed: " + errorInfo);
    }
}
