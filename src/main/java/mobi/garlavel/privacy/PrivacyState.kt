/*
 * Combines the GDPR, CCPA and general privacy consent flags into one state, with all-of and any-of
 * checks across them. A secondary constructor builds it from a backend PrivacyStatus, passing true
 * as each flag's third argument and leaving gvl null.
 */
package mobi.garlavel.privacy

import mobi.garlavel.rest.gdpr.Gvl
import mobi.garlavel.rest.gdpr.PrivacyStatus

data class PrivacyState(val gdpr: PrivacyFlag?, val ccpa: PrivacyFlag?, val privacy: PrivacyFlag?, val gvl: Gvl? = null) {

    constructor(status: PrivacyStatus) : this(
        PrivacyFlag(status.isGdprAccepted, status.shouldShowGdprAcceptance, true),
        PrivacyFlag(status.isCcpaAccepted, status.shouldShowCcpaAcceptance, true),
        PrivacyFlag(status.isPrivacyAccepted, status.isPrivacyAccepted.not(), true)
    )

    /**
     * False when any flag is null, so all three flags must be present and passed.
     */
    val isAccepted: Boolean
        get() = ccpa?.isPassed() == true &&
                gdpr?.isPassed() == true &&
                privacy?.isPassed() == true

    val isApplicable: Boolean
        get() = gdpr?.applicable == true ||
                ccpa?.applicable == true ||
                privacy?.applicable == true

    fun isGdprAccepted(): Boolean? = gdpr?.accepted

    fun isGdprApplicable(): Boolean? = gdpr?.applicable

    fun isCcpaAccepted(): Boolean? = ccpa?.accepted

    fun isCcpaApplicable(): Boolean? = ccpa?.applicable

    fun isPrivacyAccepted(): Boolean? = privacy?.accepted
}
