package onstartcriteria

import javax.inject.Inject

/**
 * Whether a progress bar covers the wait for the start interstitial. No experiment of the tree
 * switches it on, so it stays off.
 */
class InterstitialProgressBarCriterion @Inject constructor() {
    fun isEnabled(): Boolean = false
}
