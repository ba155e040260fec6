/*
 * Builds a new PrivacyController on each call from an applicable controller, a GVL repository, the
 * consent-string repository and a Prefs-backed cache.
 */
package mobi.garlavel.privacy

import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.privacy.gdpr.GvlRepository
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository

/**
 * Factory of a [PrivacyController]
 */
class PrivacyControllerFactoryImpl: PrivacyControllerFactory {

    override fun createPrivacyController(): PrivacyController {
        // Both timing users get the controller from TimeToStartController.get(), so their gaps are
        // recorded in the same place.
        val applicableController = PrivacyApplicableController(TimeToStartController.get())
        val gvlRepository = GvlRepository(TimeToStartController.get())
        val prefsCache = PrivacyPrefsCache(Prefs.instance())

        return PrivacyController(
            applicableController,
            gvlRepository,
            IabConsentStringRepository,
            prefsCache
        )
    }
}
