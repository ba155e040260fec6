package co.`milavia`.bricks.privacy

/**
 * nonTcfConsentAvailable plays no part in isConsentAvailable; only the three checks in the getter
 * decide it.
 */
data class GdprState(
        val isApplicable: Boolean,
        val isTargetingInGdprEnabled: Boolean,
        val consentString: String?,
        val purposeConsents: String?,
        val vendorConsents: String?,
        val nonTcfConsentAvailable: Boolean
) {

    /**
     * Returns true if GDPR is applicable, targeting is enabled and a non-empty consent string is present.
     */
    val isConsentAvailable: Boolean
        get() = isApplicable && isTargetingInGdprEnabled && !consentString.isNullOrEmpty()
}
