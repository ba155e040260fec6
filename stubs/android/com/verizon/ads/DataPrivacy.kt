/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads

/** The privacy settings of requests. */
class DataPrivacy private constructor(
    val gdprConsent: String?,
    val ccpaPrivacy: String?,
    val gdprContractualAgreement: Boolean,
) {
    class Builder {
        private var gdprConsent: String? = null
        private var ccpaPrivacy: String? = null
        private var gdprContractualAgreement = false

        fun setGdprConsent(consent: String?): Builder = apply { gdprConsent = consent }

        fun setCcpaPrivacy(privacy: String?): Builder = apply { ccpaPrivacy = privacy }

        fun setGdprContractualAgreement(agreement: Boolean): Builder = apply { gdprContractualAgreement = agreement }

        fun build(): DataPrivacy = DataPrivacy(gdprConsent, ccpaPrivacy, gdprContractualAgreement)
    }
}
