/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

/** A loaded app open ad; none is ever loaded here. */
public abstract class AppOpenAd {
    public abstract void show(Activity activity);
}
