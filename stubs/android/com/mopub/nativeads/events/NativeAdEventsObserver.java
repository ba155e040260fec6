/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.events;

import android.util.Log;

import com.mopub.nativeads.garlavel.NativeAdSourceType;

/** Hears about every native ad request of the process. */
public final class NativeAdEventsObserver {
    private static final String TAG = "NativeAdEvents";
    private static final NativeAdEventsObserver INSTANCE = new NativeAdEventsObserver();

    private NativeAdEventsObserver() {
    }

    public static NativeAdEventsObserver instance() {
        return INSTANCE;
    }

    public void onAdRequested(NativeAdSourceType sourceType) {
        Log.d(TAG, "Requested for " + sourceType);
    }
}
