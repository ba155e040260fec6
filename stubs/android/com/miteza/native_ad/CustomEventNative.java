/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.models.AdData;
import com.mopub.mobileads.events.AdCreativeIdBundle;

import java.util.Collections;
import java.util.Map;

import ads.BaseNativeAd;
import ads.EventNative;
import nativeads.CustomEventNativeListener;
import nativeads.NativeAdSourceType;
import nativeads.NativeAdType;
import nativeads.NativeError;
import nativeads.NativeErrorCode;

/**
 * Base of the native ad adapters of one network. It keeps the load's listener and extras, and
 * passes the ad's outcome to the listener until it is invalidated.
 */
public abstract class CustomEventNative implements EventNative {
    private static final String TIER_NAME_KEY = "BIDDING_TIER_NAME";

    @Nullable
    private CustomEventNativeListener listener;
    @NonNull
    private Map<String, Object> localExtras = Collections.emptyMap();
    @Nullable
    private NativeAdType nativeAdType;
    private boolean invalidated = false;

    public void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener,
                             @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        this.listener = customEventNativeListener;
        this.localExtras = localExtras;
    }

    @Nullable
    public AdCreativeIdBundle getAdCreativeIdBundleInner() {
        return null;
    }

    @Nullable
    public final AdCreativeIdBundle getAdCreativeIdBundle() {
        return getAdCreativeIdBundleInner();
    }

    public void setNativeAdType(@Nullable NativeAdType nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    @Nullable
    public NativeAdType getNativeAdType() {
        return nativeAdType;
    }

    public boolean isInvalidated() {
        return invalidated;
    }

    /** Stops every later callback. */
    public void onInvalidate() {
        invalidated = true;
        listener = null;
    }

    public void notifyLoadFailed(@NonNull NativeErrorCode errorCode) {
        notifyLoadFailed(new NativeError(errorCode, null));
    }

    public void notifyLoadFailed(@NonNull NativeError error) {
        if (!invalidated && listener != null) {
            listener.onNativeAdFailed(error);
        }
    }

    public void notifyAdLoaded(@NonNull BaseNativeAd nativeAd) {
        if (!invalidated && listener != null) {
            listener.onNativeAdLoaded(nativeAd);
        }
    }

    @Override
    public double aspectRatio() {
        return 0;
    }

    @Nullable
    @Override
    public String getTierName() {
        Object tierName = localExtras.get(TIER_NAME_KEY);
        return tierName instanceof String ? (String) tierName : null;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    /** A stand-in adapter never serves a bid-won ad. */
    @Override
    public boolean isBidding() {
        return false;
    }

    @Nullable
    @Override
    public NativeAdSourceType getNativeAdSourceType() {
        return null;
    }

    @Nullable
    @Override
    public AdData getAdData() {
        return null;
    }
}
