package app.lanmelia

import adtargeting.LocationProvider
import android.location.Location
import mobi.garlavel.map.LastGeoLocationHolder
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.privacy.PrivacyController

/**
 * LocationProvider implementation that uses privacy consent
 * and the current auth session for identity/geo data.
 * When [isAuthorized] is false, the defaults are used and no location is returned.
 */
public class AuthAwareLocationProvider(
    private val authSessionManager: AuthSessionManager,
    private val lastGeoLocationHolder: LastGeoLocationHolder,
    private val privacyController: PrivacyController,
) : LocationProvider {

    /**
     * The session's identity and geo data are used only when authorized. Otherwise the interface
     * defaults apply.
     */
    override val stableId: Long
        get() = if (isAuthorized()) {
            authSessionManager.currentSession().userId
        } else {
            super.stableId
        }

    /**
     * Always true, whatever the consent state.
     */
    override val isEnabled: Boolean
        get() = true

    override val isConsentGiven: Boolean
        get() = privacyController.hasConsent()

    override val isDataRestricted: Boolean
        get() = privacyController.isRestrictedRegion() && privacyController.isOptOut()

    override val location: Location?
        get() = if (isAuthorized()) lastGeoLocationHolder.lastLocation else null

    override val countryCode: String
        get() = if (isAuthorized()) {
            // A session without a country code falls back to the default.
            authSessionManager.currentSession().countryCode ?: super.countryCode
        } else {
            super.countryCode
        }
}
