package gdpr

/**
 * The user's privacy choices as the ad SDKs need them: GDPR (with the IAB TCF consent string and
 * the purposes consents), LGPD, CCPA (US privacy) and the consent to share the location.
 */
data class GdprState(
    val isGdprApplicable: Boolean,
    private val tcfConsentString: String?,
    private val purposesConsent: String?,
    val hasGdprConsent: Boolean,
    private val lgpdConsent: Boolean,
    val isCcpaApplicable: Boolean,
    val hasCcpaOptOut: Boolean,
    private val geoConsent: Boolean,
) {

    fun hasGdprConsent(): Boolean = hasGdprConsent

    fun hasLgpdConsent(): Boolean = lgpdConsent

    /**
     * True unless the user opted out of the sale of personal data.
     */
    fun hasCcpaConsent(): Boolean = !hasCcpaOptOut

    /**
     * True when the US privacy string has to be passed on.
     */
    fun isCcpaRequired(): Boolean = isCcpaApplicable

    fun hasGeoConsent(): Boolean = geoConsent

    fun hasConsentString(): Boolean = !tcfConsentString.isNullOrEmpty()

    /**
     * The TCF consent string, empty when there is none.
     */
    fun getConsentString(): String = tcfConsentString.orEmpty()

    /**
     * The TCF consent string, null when there is none.
     */
    fun consentString(): String? = tcfConsentString

    fun getPurposesConsent(): String? = purposesConsent
}
