/*
 * Supplies the user details and privacy flags that the ad layer reads through IUserDataProvider.
 * Birthday, location and sex come from the auth session and last known location only when
 * isTargetingAllowed is true; otherwise they fall back to the interface defaults or null. The
 * GDPR, CCPA data-sharing and GDPR-targeting flags come from the privacy controller's cached state
 * and the current config.
 */
package mobi.garlavel.ads

import android.location.Location
import co.`milavia`.bricks.ads.IUserDataProvider
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.map.LastGeoLocationHolder
import mobi.garlavel.privacy.AppPrivacyHelper
import mobi.garlavel.social.auth.AuthSessionManager

class UserDataProvider @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val lastGeoLocationHolder: LastGeoLocationHolder,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : IUserDataProvider {

    override fun getBirthdayTimestamp(): Long =
        if (isTargetingAllowed()) {
            // The auth session's birthday is read on each call, so a changed session is picked up
            // without caching here.
            authSessionManager.authSession.birthDayTimestamp
        } else {
            super.getBirthdayTimestamp()
        }

    override fun getLocation(): Location? =
        if (isTargetingAllowed()) {
            lastGeoLocationHolder.lastLocation
        } else {
            null
        }

    override fun getSex(): String =
        if (isTargetingAllowed()) {
            // A session with no sex set falls back to the interface default, just as when
            // targeting is off.
            authSessionManager.authSession.sex ?: super.getSex()
        } else {
            super.getSex()
        }

    override fun isGdprApplicable(): Boolean = AppPrivacyHelper.privacyController.cachedGdprApplicable

    override fun isShareDataApplicable(): Boolean {
        // With the adNotShareData feature off, sharing is always reported as applicable; with it
        // on, sharing is applicable only when CCPA is not.
        return if (appFeaturesHelper.adNotShareData.isEnabled) {
            !AppPrivacyHelper.privacyController.cachedCcpaApplicable
        } else {
            true
        }
    }

    /**
     * The three personal-data getters above all gate on this value, which comes from the interface
     * default.
     */
    override fun isTargetingAllowed(): Boolean {
        return super.isTargetingAllowed()
    }

    override fun isTargetingInGdprEnabled(): Boolean {
        return ConfigProvider.currentConfig.isTargetingInGdprEnabled
    }
}
