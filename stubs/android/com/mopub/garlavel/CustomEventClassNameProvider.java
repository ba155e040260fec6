/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.garlavel;

import androidx.annotation.Nullable;

/** Remembers which custom event class serves the bidding line item that won last, per placement. */
public class CustomEventClassNameProvider {
    private static final CustomEventClassNameProvider INSTANCE = new CustomEventClassNameProvider();

    @Nullable
    private volatile String bannerBiddingCustomEventClassName;
    @Nullable
    private volatile String nativeBiddingCustomEventClassName;
    @Nullable
    private volatile String nativeCommentsBiddingCustomEventClassName;

    public static CustomEventClassNameProvider getInstance() {
        return INSTANCE;
    }

    public void setBannerBiddingCustomEventClassName(@Nullable String className) {
        bannerBiddingCustomEventClassName = className;
    }

    @Nullable
    public String getBannerBiddingCustomEventClassName() {
        return bannerBiddingCustomEventClassName;
    }

    public void setNativeBiddingCustomEventClassName(@Nullable String className) {
        nativeBiddingCustomEventClassName = className;
    }

    @Nullable
    public String getNativeBiddingCustomEventClassName() {
        return nativeBiddingCustomEventClassName;
    }

    public void setNativeCommentsBiddingCustomEventClassName(@Nullable String className) {
        nativeCommentsBiddingCustomEventClassName = className;
    }

    @Nullable
    public String getNativeCommentsBiddingCustomEventClassName() {
        return nativeCommentsBiddingCustomEventClassName;
    }
}
