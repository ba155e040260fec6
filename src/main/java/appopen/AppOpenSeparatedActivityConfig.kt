package appopen

import javax.inject.Inject

/**
 * Whether the app open ad is shown in its own activity at start. No feature setting of the tree
 * switches it on, so it stays off.
 */
class AppOpenSeparatedActivityConfig @Inject constructor() {
    fun isEnabled(): Boolean = false
}
