package mobi.garlavel.privacy.gdpr

import co.`milavia`.bricks.privacy.GdprState
import com.iabtcf.decoder.TCString
import com.iabtcf.utils.IntIterable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState

/**
 * GDPR consent from the IAB TCF consent string the consent screen stores: whether GDPR applies,
 * the string itself and the purpose and vendor consents read from it.
 */
@Singleton
class IabGdprConsentController @Inject constructor(
    private val privacyController: PrivacyController
) : GdprConsentController {

    override val gdprState: Observable<GdprState>
        get() = privacyController.getPrivacyState()
            .map(::createGdprState)
            .distinctUntilChanged()

    private fun createGdprState(state: PrivacyState): GdprState {
        val consentString = IabConsentStringRepository.getCachedConsentString()
        val decoded = decode(consentString)
        return GdprState(
            isApplicable = state.isGdprApplicable() == true,
            isTargetingInGdprEnabled = ConfigProvider.currentConfig.isTargetingInGdprEnabled,
            consentString = consentString.ifEmpty { null },
            purposeConsents = decoded?.purposesConsent?.toBits(),
            vendorConsents = decoded?.vendorConsent?.toBits(),
            nonTcfConsentAvailable = IabConsentStringRepository.getCachedNonTcfVendors()
        )
    }

    private fun decode(consentString: String): TCString? {
        if (consentString.isEmpty()) {
            return null
        }
        return runCatching { TCString.decode(consentString) }.getOrNull()
    }

    /**
     * The IAB form of a consent list: one character per id from 1 on, "1" when given, e.g.
     * {1, 3} becomes "101".
     */
    private fun IntIterable.toBits(): String {
        val ids = toSet()
        val max = ids.maxOrNull() ?: return ""
        return (1..max).joinToString("") { if (it in ids) "1" else "0" }
    }
}
