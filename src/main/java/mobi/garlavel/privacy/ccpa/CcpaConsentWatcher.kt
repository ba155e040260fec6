/*
 * Watches the privacy state and mirrors CCPA consent into preferences. When CcpaCriterion accepts
 * the state's CCPA applicability, an accepted state writes the US Privacy string and any other
 * state removes it.
 */
package mobi.garlavel.privacy.ccpa

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.privacy.PrivacyController

@Singleton
class CcpaConsentWatcher @Inject constructor(
    private val privacyController: PrivacyController,
    private val defaultPrefs: DefaultPrefs,
) {

    fun startWatch() {
        // A null CCPA acceptance maps to false, so the stored string is removed rather than kept.
        privacyController.getPrivacyState()
            .filter { CcpaCriterion.isApplicable(it.isCcpaApplicable()) }
            .map { it.isCcpaAccepted() == true }
            .doOnNext { applyConsent(it) }
            .subscribe()
    }

    private fun applyConsent(consent: Boolean) {
        if (consent) saveConsentString()
        else removeConsentString()
    }

    private fun removeConsentString() {
        defaultPrefs.remove(CCPA_CONSENT)
    }

    private fun saveConsentString() {
        // IAB US Privacy string stored once CCPA consent is given
        defaultPrefs.putString(CCPA_CONSENT, "1YNY")
    }

    companion object {
        const val CCPA_CONSENT = "IABUSPrivacy_String"
    }
}
