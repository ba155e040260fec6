/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

/** A loaded VAST (video) native ad: its player view goes into the media layout of the ad view. */
public abstract class VastStaticNativeAd extends StaticNativeAd {

    /** The video player view of the ad. */
    @NonNull
    public abstract View getMediaView();
}
