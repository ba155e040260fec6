package admob

import admobsaver.AdmobInterstitialAdSaver
import javax.inject.Inject
import onstart.NeedShowAdOnStartManager

/**
 * Decides on the AdMob interstitial at start from the ad the saver keeps; reset lets the next
 * start load a new one.
 */
class AdmobInterstitialNeedShowManager @Inject constructor(
    private val saver: AdmobInterstitialAdSaver,
) : NeedShowAdOnStartManager {
    override fun reset() {
        saver.clear()
    }
}
