/*
 * Answers the Facebook permission criterion from one app feature flag, so all five optional
 * permissions are on or off together.
 */
package mobi.garlavel.social.auth.injection.social.facebook

import co.`milavia`.auth.permissions.FacebookPermissionsCriterion
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * The optional Facebook permissions are asked for while the permission-usage feature is on.
 */
class FacebookPermissionsCriterionImpl(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : FacebookPermissionsCriterion {

    /**
     * The flag is read again on each access and not cached, so a changed feature setting applies
     * on the next check.
     */
    private val isPermissionUsageEnabled: Boolean
        get() = appFeaturesHelper.fbPermissionUsage.isEnabled

    /**
     * Each of the five overrides returns the same shared value; none can be enabled without the
     * others.
     */
    override val isUserAgeRangePermissionEnabled: Boolean
        get() = isPermissionUsageEnabled
    override val isUserLikesPermissionEnabled: Boolean
        get() = isPermissionUsageEnabled
    override val isUserGenderPermissionEnabled: Boolean
        get() = isPermissionUsageEnabled
    override val isUserLocationPermissionEnabled: Boolean
        get() = isPermissionUsageEnabled
    override val isUserHometownPermissionEnabled: Boolean
        get() = isPermissionUsageEnabled
}
