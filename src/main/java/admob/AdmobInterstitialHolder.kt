package admob

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A single mutable slot for one AdMob interstitial ad; implementations may ignore writes.
 */
interface AdmobInterstitialHolder {
    var ad: InterstitialAd?
}
