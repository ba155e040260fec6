package appopen

import app.ads3.AppOpenAdHolder
import javax.inject.Inject
import onstart.NeedShowAdOnStartManager

/**
 * Decides on the app open ad at start from the ad its holder keeps; reset lets the next start load
 * a new one.
 */
class AppOpenNeedShowManager @Inject constructor(
    private val holder: AppOpenAdHolder,
) : NeedShowAdOnStartManager {
    override fun reset() {
        holder.setAd(null)
    }
}
