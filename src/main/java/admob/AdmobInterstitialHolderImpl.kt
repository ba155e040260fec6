/*
 * Stores the last written interstitial and returns it until it is overwritten or set to null.
 */
package admob

import com.google.android.gms.ads.interstitial.InterstitialAd

class AdmobInterstitialHolderImpl : AdmobInterstitialHolder {
    override var ad: InterstitialAd? = null
}
