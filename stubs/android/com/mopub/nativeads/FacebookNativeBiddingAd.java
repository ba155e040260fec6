/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import androidx.annotation.NonNull;

import com.facebook.ads.NativeAd;

/** Custom event class of a bidding native ad; header bidding names it as the adapter of its bids. */
public class FacebookNativeBiddingAd {

    /** A loaded Facebook native ad in MoPub's static form; it wraps the Facebook ad it was made from. */
    public static class FacebookStaticNativeAd extends StaticNativeAd {

        @NonNull
        private final NativeAd nativeAd;

        public FacebookStaticNativeAd(@NonNull NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @NonNull
        public NativeAd getNativeAd() {
            return nativeAd;
        }
    }
}
