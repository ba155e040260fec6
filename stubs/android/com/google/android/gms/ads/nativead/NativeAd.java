/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/** A loaded native ad; none is ever loaded here. */
public abstract class NativeAd {

    /** The main image or video of the ad, when it has one. */
    @Nullable
    public abstract MediaContent getMediaContent();
}
