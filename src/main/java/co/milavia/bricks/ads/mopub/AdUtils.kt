package co.`milavia`.bricks.ads.mopub

import android.content.Context
import android.preference.PreferenceManager
import co.`milavia`.bricks.privacy.GdprState

/**
 * Reads and writes the IAB privacy values that ad SDKs look up in the app's default preferences.
 */
object AdUtils {
    private const val IAB_SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR"
    private const val IAB_CONSENT_STRING = "IABConsent_ConsentString"
    private const val IAB_US_PRIVACY_STRING = "IABUSPrivacy_String"

    /**
     * Writes whether GDPR applies ("1" or "0") and the consent string; without a consent string
     * the old one is removed.
     */
    @JvmStatic
    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString(IAB_SUBJECT_TO_GDPR, if (gdprState.isApplicable) "1" else "0")
            if (gdprState.consentString.isNullOrEmpty()) {
                remove(IAB_CONSENT_STRING)
            } else {
                putString(IAB_CONSENT_STRING, gdprState.consentString)
            }
        }.apply()
    }

    /**
     * The CCPA (US privacy) string, or null when none was stored.
     */
    @JvmStatic
    fun getIabCcpaConsentString(context: Context): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(IAB_US_PRIVACY_STRING, null)
}
