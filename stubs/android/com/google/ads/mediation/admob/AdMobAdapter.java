/* Stand-in for Google Mobile Ads classes that the served play-services-ads build no longer carries (they moved to play-services-ads-api, which is not served): only the members the code calls. No ad is ever loaded. */
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; requests carry its extras bundle under this class. */
public final class AdMobAdapter {
}
