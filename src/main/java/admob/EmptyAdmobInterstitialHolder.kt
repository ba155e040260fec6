/*
 * Never holds an ad: every read gives null and every write is dropped.
 */
package admob

import com.google.android.gms.ads.interstitial.InterstitialAd

class EmptyAdmobInterstitialHolder : AdmobInterstitialHolder {
    override var ad: InterstitialAd?
        get() = null
        set(value) {}
}
