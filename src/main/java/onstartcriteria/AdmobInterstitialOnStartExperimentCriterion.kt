package onstartcriteria

import javax.inject.Inject

/**
 * The AdMob interstitial-on-start experiment. No experiment of the tree switches it on, so it
 * stays off.
 */
class AdmobInterstitialOnStartExperimentCriterion @Inject constructor() {
    fun isEnabled(): Boolean = false
}
