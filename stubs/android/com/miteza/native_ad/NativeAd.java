/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.BaseNativeAd;
import render.AdRenderer;

/** A loaded native ad together with the renderer chosen for it. */
public class NativeAd {
    @Nullable
    private final BaseNativeAd baseNativeAd;
    @NonNull
    private final AdRenderer<?> adRenderer;

    public NativeAd(@Nullable BaseNativeAd baseNativeAd, @NonNull AdRenderer<?> adRenderer) {
        this.baseNativeAd = baseNativeAd;
        this.adRenderer = adRenderer;
    }

    @Nullable
    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    @NonNull
    public AdRenderer<?> getNativeAdRenderer() {
        return adRenderer;
    }

    @NonNull
    public AdRenderer<?> getAdRenderer() {
        return adRenderer;
    }

    /** Whether the ad's adapter says it is a video. */
    public boolean isVideoAd() {
        return baseNativeAd != null && baseNativeAd.getEventNative() != null && baseNativeAd.getEventNative().isVideo();
    }
}
