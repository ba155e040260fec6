/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

/** The custom event of Google native ads; its loaded ads come as {@link GoogleStaticNativeAd}. */
public class GoogleNativeAd {

    /** A loaded Google native ad in MoPub's static form; it wraps the Google ad it was made from. */
    public static class GoogleStaticNativeAd extends StaticNativeAd {

        @Nullable
        private final NativeAd nativeAd;

        public GoogleStaticNativeAd(@Nullable NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Nullable
        public NativeAd getNativeAd() {
            return nativeAd;
        }
    }
}
