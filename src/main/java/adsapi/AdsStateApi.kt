package adsapi

import adsmodel.AdsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the interstitial state of the current screen and whether ads are active and highlighted.
 */
interface AdsStateApi {
    fun isActive(): Boolean
    fun isHighlighted(): Boolean
    fun setHighlighted(state: Boolean)
    fun activate()
    fun deactivate()
    fun getState(): StateFlow<AdsState>
    fun onAdsViewed(viewedAds: AdsState.AdsViewed)
    fun onActionStateChanged(actionState: AdsState.ActionClicked)
    fun onActionClicked(actionClicked: AdsState.ActionClicked)
    fun clearState()
    fun reset()
}
