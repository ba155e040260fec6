/*
 * Holder that keeps nothing: setAd drops its argument and getAd always returns null.
 */
package app.ads3

import com.google.android.gms.ads.appopen.AppOpenAd

class NullAppOpenAdHolder : AppOpenAdHolder {
    override fun getAd(): AppOpenAd? = null
    override fun setAd(ad: AppOpenAd?) = Unit
}
