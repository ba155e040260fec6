/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.events;

import com.mopub.mobileads.events.AdCreativeIdBundle;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.garlavel.NativeErrorInfo;

/** Events of a native ad waterfall; every event is optional. */
public interface NativeAdEventsListener {
    default void onNativeAdRequested() {
    }

    default void onNativeAdCleared() {
    }

    default void onNativeAdFailed(NativeErrorInfo errorInfo) {
    }

    default void onNativeAdLoaded(CustomEventNative customEventNative, NativeAdType adType, String tierName) {
    }

    default void onNativeAdNetworkRequested(CustomEventNative customEventNative, NativeAdType adType, String tierName) {
    }

    default void onNativeAdNetworkFailed(CustomEventNative customEventNative, NativeAdType adType, String tierName, NativeErrorInfo errorInfo) {
    }

    default void onNativeAdNetworkTimed(CustomEventNative customEventNative, NativeAdType adType, String tierName) {
    }

    default void onNativeAdClicked(CustomEventNative customEventNative, NativeAdType adType, String tierName) {
    }

    default void onNativeAdImpressed(CustomEventNative customEventNative, NativeAdType adType, String tierName, AdCreativeIdBundle adCreativeIdBundle) {
    }
}
