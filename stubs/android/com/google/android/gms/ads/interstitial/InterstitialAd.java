/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.ResponseInfo;

/** A loaded interstitial ad; none is ever loaded here. */
public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    public abstract ResponseInfo getResponseInfo();
}
