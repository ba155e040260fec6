/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loaded ads waiting to be shown, oldest first (or highest price first). Ads older than the time
 * to live are dropped; the cache never holds more than its size.
 */
public class NativeAdsCache {
    private final int maxSize;
    private final boolean useCpmSort;
    private final long adTtlMillis;
    private final List<AdTimestampWrapper> ads = new ArrayList<>();

    public NativeAdsCache(int maxSize, boolean useCpmSort, long adTtlMillis) {
        this.maxSize = maxSize;
        this.useCpmSort = useCpmSort;
        this.adTtlMillis = adTtlMillis;
    }

    public synchronized int size() {
        dropExpired();
        return ads.size();
    }

    /** When full, the oldest ad makes room. */
    public synchronized void add(@NonNull AdTimestampWrapper ad) {
        dropExpired();
        if (maxSize > 0 && ads.size() >= maxSize) {
            ads.remove(0);
        }
        ads.add(ad);
        if (useCpmSort) {
            ads.sort((left, right) -> Double.compare(right.getCpm(), left.getCpm()));
        }
    }

    /** The first ad that passes the filters, taken out of the cache; null when there is none. */
    @Nullable
    public synchronized NativeAd poll(boolean isVideoAdsEnabled, boolean isFacebookEnabled) {
        dropExpired();
        Iterator<AdTimestampWrapper> iterator = ads.iterator();
        while (iterator.hasNext()) {
            NativeAd ad = iterator.next().getAd();
            if (!isVideoAdsEnabled && ad.isVideoAd()) {
                continue;
            }
            if (!isFacebookEnabled && isFacebookAd(ad)) {
                continue;
            }
            iterator.remove();
            return ad;
        }
        return null;
    }

    /** Two ads at once, or null when fewer than two are cached. */
    @Nullable
    public synchronized DoubleNativeAd pollDouble(boolean isVideoAdsEnabled) {
        NativeAd first = poll(isVideoAdsEnabled, true);
        if (first == null) {
            return null;
        }
        NativeAd second = poll(isVideoAdsEnabled, true);
        if (second == null) {
            ads.add(0, new AdTimestampWrapper(first));
            return null;
        }
        return new DoubleNativeAd(first, second);
    }

    public synchronized void clear() {
        ads.clear();
    }

    /** The cached ads' adapter classes, for logs. */
    @NonNull
    public synchronized String describe() {
        StringBuilder description = new StringBuilder("[");
        for (AdTimestampWrapper wrapper : ads) {
            if (description.length() > 1) {
                description.append(", ");
            }
            description.append(wrapper.getAd().getBaseNativeAd().getEventNative().getClass().getSimpleName());
        }
        return description.append(']').toString();
    }

    private void dropExpired() {
        if (adTtlMillis <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        ads.removeIf(wrapper -> now - wrapper.loadedAt > adTtlMillis);
    }

    private static boolean isFacebookAd(NativeAd ad) {
        return ad.getBaseNativeAd() != null && ad.getBaseNativeAd().getEventNative() != null
                && ad.getBaseNativeAd().getEventNative().getClass().getSimpleName().contains("Facebook");
    }
}
