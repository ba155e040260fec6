package utils

import android.content.Context
import android.preference.PreferenceManager
import co.`milavia`.bricks.ads.util.AmazonUtils
import gdpr.GdprState

/**
 * Reads the Amazon header bidding keywords and hands the privacy state to the Amazon SDK.
 */
object KeywordFormatter {

    private const val IAB_SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR"
    private const val IAB_CONSENT_STRING = "IABConsent_ConsentString"

    /**
     * The bidder id of the keywords (the "amznp:" value), empty when there is none; e.g.
     * "amznp:abc,amznslots:x" gives "abc".
     */
    @JvmStatic
    fun formatKeywords(keywords: String): String = AmazonUtils.getBidderId(keywords) ?: ""

    /**
     * The VAST markup of a bid: the URL template filled with the keyword values named in params
     * (comma separated, "timestamp" is the current time), wrapped into a VAST document.
     */
    @JvmStatic
    fun formatVastAdm(urlTemplate: String, params: String, keywords: String): String =
        AmazonUtils.getVastAdm(urlTemplate, params, keywords)

    /**
     * Writes the IAB values the Amazon SDK reads from the default preferences: whether GDPR
     * applies ("1" or "0") and the consent string, which is removed when there is none.
     */
    @JvmStatic
    fun applyGdprState(context: Context, gdprState: GdprState) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString(IAB_SUBJECT_TO_GDPR, if (gdprState.isGdprApplicable) "1" else "0")
            if (gdprState.hasConsentString()) {
                putString(IAB_CONSENT_STRING, gdprState.getConsentString())
            } else {
                remove(IAB_CONSENT_STRING)
            }
        }.apply()
    }
}
