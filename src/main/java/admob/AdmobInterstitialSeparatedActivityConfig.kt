package admob

import javax.inject.Inject

/**
 * Whether AdMob interstitials are shown in their own activity at start. No feature setting of the
 * tree switches it on, so it stays off.
 */
class AdmobInterstitialSeparatedActivityConfig @Inject constructor() {
    fun isEnabled(): Boolean = false
}
