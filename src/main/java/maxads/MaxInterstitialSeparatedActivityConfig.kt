package maxads

import javax.inject.Inject

/**
 * Whether MAX interstitials are shown in their own activity at start. No feature setting of the
 * tree switches it on, so it stays off.
 */
class MaxInterstitialSeparatedActivityConfig @Inject constructor() {
    fun isEnabled(): Boolean = false
}
