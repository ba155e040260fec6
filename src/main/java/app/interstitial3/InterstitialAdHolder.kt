/*
 * Contract for an object exposing one readable and writable interstitial ad.
 */
package app.interstitial3

import com.applovin.mediation.ads.MaxInterstitialAd

interface InterstitialAdHolder {
    var ad: MaxInterstitialAd?
}
