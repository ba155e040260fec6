/*
 * Keeps the last ad passed to setAd, null included, and returns it from getAd until the next
 * setAd.
 */
package app.ads3

import com.google.android.gms.ads.appopen.AppOpenAd

class SimpleAppOpenAdHolder : AppOpenAdHolder {
    private var appOpen: AppOpenAd? = null

    override fun getAd(): AppOpenAd? = appOpen

    override fun setAd(ad: AppOpenAd?) {
        appOpen = ad
    }
}
