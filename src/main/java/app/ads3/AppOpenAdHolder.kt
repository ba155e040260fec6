/*
 * Abstraction over storage for at most one app-open ad, read with getAd and replaced with setAd.
 */
package app.ads3

import com.google.android.gms.ads.appopen.AppOpenAd

interface AppOpenAdHolder {
    fun getAd(): AppOpenAd?
    fun setAd(ad: AppOpenAd?)
}
