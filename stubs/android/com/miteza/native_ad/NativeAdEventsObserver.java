/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdErrorInfo;
import ads.EventNative;
import co.milavia.bricks.ads.AdType;
import nativeads.NativeAdSourceType;
import nativeads.NativeEventsListener;

/** Hears about every native ad load of the process and passes it to the listeners of its placement. */
public final class NativeAdEventsObserver {
    private static final String TAG = "NativeAdEvents";
    private static final NativeAdEventsObserver INSTANCE = new NativeAdEventsObserver();

    private final Map<NativeAdSourceType, List<NativeEventsListener>> listeners = new HashMap<>();

    private NativeAdEventsObserver() {
    }

    public static NativeAdEventsObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void addEventsListener(NativeAdSourceType sourceType, NativeEventsListener listener) {
        List<NativeEventsListener> list = listeners.get(sourceType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(sourceType, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventsListener(NativeAdSourceType sourceType, NativeEventsListener listener) {
        List<NativeEventsListener> list = listeners.get(sourceType);
        if (list != null) {
            list.remove(listener);
        }
    }

    private synchronized List<NativeEventsListener> listenersOf(NativeAdSourceType sourceType) {
        List<NativeEventsListener> list = listeners.get(sourceType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void onAdLoaded(EventNative eventNative) {
        Log.d(TAG, "Loaded " + (eventNative != null ? eventNative.getClass().getSimpleName() : "unknown adapter"));
        if (eventNative == null) {
            return;
        }
        String tierName = eventNative.getTierName() != null ? eventNative.getTierName() : "";
        for (NativeEventsListener listener : listenersOf(eventNative.getNativeAdSourceType())) {
            listener.onAdLoaded(eventNative, AdType.NATIVE, tierName);
        }
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
        Log.d(TAG, "Failed: " + errorInfo);
        if (errorInfo == null) {
            return;
        }
        for (NativeEventsListener listener : listenersOf(errorInfo.getAdSourceType())) {
            listener.onAdError(errorInfo);
        }
    }
}
