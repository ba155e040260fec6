package admobsaver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the AdMob interstitial loaded for the start screen until it is shown or dropped.
 */
@Singleton
class AdmobInterstitialAdSaver @Inject constructor() {
    var ad: Any? = null

    fun clear() {
        ad = null
    }
}
