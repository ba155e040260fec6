package maxads

import app.interstitial3.InterstitialAdHolder
import javax.inject.Inject
import onstart.NeedShowAdOnStartManager

/**
 * Decides on the MAX interstitial at start from the ad its holder keeps; reset lets the next start
 * load a new one.
 */
class MaxInterstitialNeedShowManager @Inject constructor(
    private val holder: InterstitialAdHolder,
) : NeedShowAdOnStartManager {
    override fun reset() {
        holder.ad = null
    }
}
