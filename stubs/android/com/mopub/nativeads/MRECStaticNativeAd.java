/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import android.view.View;

import androidx.annotation.NonNull;

/** A loaded MREC (300x250) native ad: the network renders it into a view of its own. */
public abstract class MRECStaticNativeAd extends StaticNativeAd {

    /** The network's view of the ad, to be placed into the row's container. */
    @NonNull
    public abstract View getAdView();
}
