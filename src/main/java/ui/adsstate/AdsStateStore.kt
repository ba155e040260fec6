/*
 * Keeps the current ads state as a StateFlow, together with active and highlighted flags that
 * change only through their setters. Each event method logs through InterstitialLogger, then
 * replaces the flow value.
 */
package ui.adsstate

import adsapi.AdsStateApi
import adsmodel.AdsState
import adsmodel.AdsViewState
import app.interstitial2.InterstitialLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdsStateStore : AdsStateApi {

    /**
     * StateFlow drops an assignment equal to its current value, so repeating an equal state may
     * not reach collectors.
     */
    private val actionsLog = MutableStateFlow<AdsState>(AdsState.Idle)
    private val interstitialLogger = InterstitialLogger()

    private var active: Boolean = false
    override fun isActive(): Boolean {
        return active
    }

    private var highlighted: Boolean = false
    override fun isHighlighted(): Boolean {
        return highlighted
    }

    override fun setHighlighted(state: Boolean) {
        highlighted = state
    }

    override fun activate() {
        this.active = true
    }

    override fun deactivate() {
        this.active = false
    }

    override fun getState(): StateFlow<AdsState> {
        return actionsLog
    }

    override fun onAdsViewed(viewedAds: AdsState.AdsViewed) {
        interstitialLogger.logViewed(viewedAds)
        actionsLog.value = AdsState.AdsViewed(viewedAds.viewState)
    }

    override fun onActionStateChanged(actionState: AdsState.ActionClicked) {
        interstitialLogger.logNotLoaded()

        // The incoming ActionClicked is turned into an ActionStateChanged carrying the same
        // action.
        actionsLog.value = AdsState.ActionStateChanged(actionState.action)
    }

    override fun onActionClicked(actionClicked: AdsState.ActionClicked) {
        interstitialLogger.logActionClicked(actionClicked)

        actionsLog.value = AdsState.ActionClicked(actionClicked.action)
    }

    override fun clearState() {
        actionsLog.value = AdsState.Idle
    }

    /**
     * Unlike clearState, which returns to Idle without logging, reset logs and leaves AdsViewed
     * with an Empty view state rather than Idle.
     */
    override fun reset() {
        interstitialLogger.logReset()

        actionsLog.value = AdsState.AdsViewed(AdsViewState.Empty)
    }
}
