package onstartcriteria

import javax.inject.Inject

/**
 * The AdMob app open experiment at start. No experiment of the tree switches it on, so it stays
 * off.
 */
class AdmobAppOpenExperimentCriterion @Inject constructor() {
    fun isEnabled(): Boolean = false
}
