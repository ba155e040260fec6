/*
 * Holder that keeps whatever interstitial ad is assigned, starting as null.
 */
package app.interstitial3

import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialAdHolderImpl : InterstitialAdHolder {
    override var ad: MaxInterstitialAd? = null
}
