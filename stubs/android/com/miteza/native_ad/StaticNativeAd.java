/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.BaseNativeAd;
import nativeads.NativeError;

/**
 * A native ad whose parts (texts, images, rating) are known when it loads. Its outcome goes to
 * the adapter that loaded it.
 */
public abstract class StaticNativeAd extends BaseNativeAd {
    @Nullable
    private Double starRating;
    @Nullable
    private String callToAction;
    private boolean impressionRecorded = false;
    private int clickCount = 0;

    @Nullable
    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(@Nullable Double starRating) {
        this.starRating = starRating;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(@Nullable String callToAction) {
        this.callToAction = callToAction;
    }

    public boolean isImpressionRecorded() {
        return impressionRecorded;
    }

    public int getClickCount() {
        return clickCount;
    }

    /** Whether the adapter that loaded this ad has been invalidated. */
    public boolean isInvalidated() {
        return getEventNative() instanceof CustomEventNative && ((CustomEventNative) getEventNative()).isInvalidated();
    }

    public void loadAd() {
    }

    public void prepare(@NonNull View view) {
    }

    public void clear(@NonNull View view) {
    }

    public void recordImpression(@NonNull View view) {
    }

    public void destroy() {
    }

    public void notifyAdLoaded() {
        if (getEventNative() instanceof CustomEventNative) {
            ((CustomEventNative) getEventNative()).notifyAdLoaded(this);
        }
    }

    public void notifyLoadFailed(@NonNull NativeError error) {
        if (getEventNative() instanceof CustomEventNative) {
            ((CustomEventNative) getEventNative()).notifyLoadFailed(error);
        }
    }

    /** A failure to show the ad ends its load as well. */
    public void notifyViewFailed(@NonNull NativeError error) {
        notifyLoadFailed(error);
    }

    public void notifyAdImpressed() {
        impressionRecorded = true;
    }

    public void notifyAdClicked() {
        clickCount++;
    }
}
