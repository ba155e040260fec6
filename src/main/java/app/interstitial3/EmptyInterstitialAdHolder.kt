/*
 * Holder that stores nothing: reads always give null and writes are ignored.
 */
package app.interstitial3

import com.applovin.mediation.ads.MaxInterstitialAd

class EmptyInterstitialAdHolder : InterstitialAdHolder {
    override var ad: MaxInterstitialAd?
        get() = null
        set(value) {}
}
