/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.garlavel;

import androidx.annotation.Nullable;

/** Remembers which custom event class serves the banner bidding line item that won last. */
public class CustomEventClassNameProvider {
    private static final CustomEventClassNameProvider INSTANCE = new CustomEventClassNameProvider();

    @Nullable
    private volatile String bannerBiddingCustomEventClassName;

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
}
