package safemode

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import javax.inject.Inject

/**
 * Store safe mode: while its feature is on, the app hides content that app store reviewers could
 * object to (other users' avatars and covers, tags, ...).
 */
open class StoreSafeModeCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    open fun isEnabled(): Boolean = appFeaturesHelper.storeSafeModeFeature.isEnabled

    fun isSafeMode(): Boolean = isEnabled()

    fun isSafeModeEnabled(): Boolean = isEnabled()
}
