/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/** A cached ad and when it was loaded. */
public class AdTimestampWrapper {
    @NonNull
    final NativeAd ad;
    final long loadedAt;

    public AdTimestampWrapper(@NonNull NativeAd ad) {
        this.ad = ad;
        this.loadedAt = SystemClock.uptimeMillis();
    }

    @NonNull
    public NativeAd getAd() {
        return ad;
    }

    /** The price the ad was loaded at, or 0 when unknown. */
    double getCpm() {
        if (ad.getBaseNativeAd() == null || ad.getBaseNativeAd().getEventNative() == null
                || ad.getBaseNativeAd().getEventNative().getAdData() == null) {
            return 0;
        }
        Double revenue = ad.getBaseNativeAd().getEventNative().getAdData().getRevenue();
        return revenue != null ? revenue : 0;
    }
}
