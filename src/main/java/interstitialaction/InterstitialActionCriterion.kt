package interstitialaction

import javax.inject.Inject

/**
 * Whether the in-depth interstitial follows user actions in the menu. No experiment of the tree
 * switches it on, so it stays off.
 */
class InterstitialActionCriterion @Inject constructor() {
    fun isEnabled(): Boolean = false
}
